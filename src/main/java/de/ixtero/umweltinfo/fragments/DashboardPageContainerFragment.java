/*
 * Hosts the dashboard page for one location: a title header, one or two child
 * DashboardPageFragment pages, and a footer showing the last refresh date. The inflated layout
 * decides the arrangement. When the binding has a fragment_container, a single page goes there;
 * otherwise pages 1 and 2 go into the left and right containers. The location config and position
 * travel through the argument bundle into onCreate, and the view binding lives from onCreateView
 * until onDestroyView. While started, the fragment is registered with the default EventBus, so
 * each NewDataReceivedEvent refreshes the footer on the main thread.
 */
package de.ixtero.umweltinfo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.ixtero.umweltinfo.Events.NewDataReceivedEvent;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentDashboardPageContainerBinding;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.DateFormatHelper;
import de.ixtero.umweltinfo.widgets.dashboard.FooterWidget;
import de.ixtero.umweltinfo.widgets.dashboard.LocationTitleWidget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This fragment combines an optional header, 1..n fragments and an footer.
 */
public class DashboardPageContainerFragment extends Fragment {

    private static final String PARAMETER_LOCATION_CONFIG = "PARAMETER_LOCATION_CONFIG";
    private static final String PARAMETER_LOCATION_POSITION = "PARAMETER_LOCATION_POSITION";

    private LocationConfig locationConfig;
    private DashboardPageFragment mWarningFrament;
    /**
     * Stays null when the fragment has no arguments.
     */
    private Integer locationPosition;

    private FragmentDashboardPageContainerBinding binding;

    /**
     * Create a new instance of DashboardPageContainer Fragment, provided the locationconfig
     */
    public static DashboardPageContainerFragment newInstance(LocationConfig locationConfig, int locationPos) {
        DashboardPageContainerFragment fragment = new DashboardPageContainerFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAMETER_LOCATION_CONFIG, locationConfig);
        args.putInt(PARAMETER_LOCATION_POSITION, locationPos);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            locationConfig = getArguments().getParcelable(PARAMETER_LOCATION_CONFIG);
            // getInt returns 0 if the key is missing from the bundle.
            locationPosition = getArguments().getInt(PARAMETER_LOCATION_POSITION);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = FragmentDashboardPageContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
    }

    protected void initFragment() {

        // Child transactions and getString need the fragment to be attached to an activity.
        if (getActivity() != null && isAdded()) {
            // This binding field is null in layout variants without a single container, which
            // selects the two-pane branch.
            if(binding.fragmentContainer != null)
            {
                mWarningFrament = DashboardPageFragment.newInstance(locationPosition);
                setContentFrame(R.id.fragment_container, mWarningFrament);
                setHeader();
                setFooter();
            }
            else
            {
                mWarningFrament = DashboardPageFragment.newInstance(true, 1, locationPosition);
                setContentFrame(R.id.left_fragment, mWarningFrament);

                // Only the first page is kept in a field; the second is held only by the child
                // fragment manager.
                DashboardPageFragment mWarningFrament2 = DashboardPageFragment.newInstance(true, 2, locationPosition);
                setContentFrame(R.id.right_fragment, mWarningFrament2);
                setHeader();
                setFooter();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the calls, so events arrive
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view hierarchy is not held after destruction. setHeader and setFooter
        // check for null, so later calls do nothing.
        binding = null;
    }

    /**
     * Set own header title if header is exists
     */
    private void setHeader() {
        if (binding != null && binding.dashboardTitleWidget instanceof LocationTitleWidget) {
            // Title slot 0 shows the location's getWzName value.
            binding.dashboardTitleWidget.setTitle(0, locationConfig.getWzName());
        }
    }

    /**
     * Set common footer title
     */
    private void setFooter() {
        if (binding != null) {
            // Without a refresh date the footer is hidden. Otherwise it shows the date formatted
            // by DateFormatHelper inside the dashboard_footer_date string.
            if (Commons.lastRefreshDate == null) {
                binding.dashboardFooterWidget.setVisibility(View.GONE);
            }
            else {
                if (binding.dashboardFooterWidget instanceof FooterWidget) {
                    binding.dashboardFooterWidget.setTitle(0, getString(R.string.dashboard_footer_date, DateFormatHelper.buildDateString(Commons.lastRefreshDate)));
                    binding.dashboardFooterWidget.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Exchange the content fragment.
     */
    private void setContentFrame(int containerId, Fragment fragment) {

        if (fragment != null && isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Pressing back does not undo this swap. replace removes any fragment already in the
            // container, so when the view is recreated the new page takes the old page's place.
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.replace(containerId, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Returns the config read in onCreate, or null before that or without arguments.
     */
    public LocationConfig getData() {
        return locationConfig;
    }

    /**
     * This method will be called when new data is received
     *
     * @param event has to be {@link NewDataReceivedEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewDataReceivedEvent(final NewDataReceivedEvent event) {
        setFooter();
    }
}
