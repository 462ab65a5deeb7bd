/*
 * Shows one pager page per stored location and fetches the warnings for all of them. onResume
 * calls onRefresh when Commons.dataChanged is set. onRefresh reads the locations from the
 * database, creates or updates the DashboardPagerAdapter and calls loadInfosWarnings. That method
 * turns each location into a Question and passes the list to the search manager, with this
 * fragment as the callback. onRestResults stores the result in Commons and posts it as a
 * NewDataReceivedEvent. If a notification UUID was passed in and that warning is found, it instead
 * scrolls the pager to the matching location and posts a NotificationEvent. EventBus delivery runs
 * only between onStart and onStop, and the manager holds the activity only while the fragment is
 * resumed.
 */
package de.ixtero.umweltinfo.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.ixtero.umweltinfo.Events.LoadDataEvent;
import de.ixtero.umweltinfo.Events.NewDataReceivedEvent;
import de.ixtero.umweltinfo.Events.NotificationEvent;
import de.ixtero.umweltinfo.Events.StartDataLoadingEvent;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.adapter.DashboardPagerAdapter;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentDashboardPagerBinding;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.net.InfoWarningsSearchCallback;
import de.ixtero.umweltinfo.net.InfoWarningsSearchManager;
import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;
import de.ixtero.umweltinfo.net.rest.data2.question.Question;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment used in {@link MainActivity}. Displays the warnings of configured locations in a ViewPager.
 */
public class DashboardPagerFragment extends Fragment implements InfoWarningsSearchCallback {

    public static final String TAG = "DashboardPagerFragment";
    public static final String NOTIFICATION_DATA = "DATA_NOTIFICATION";
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String NOTIFICATION_CELL = "NOTIFICATION_CELL";
    public static final String NOTIFICATION_UUID = "NOTIFICATION_UUID";
    /**
     * Static copies of the notification arguments, written in initFragment and read in
     * onRestResults. They are shared by every instance and outlive this fragment's view. The UUID
     * is cleared once its warning has been opened or reported missing, so later loads don't
     * repeat that.
     */
    public static String mNotificationUuid, mNotificationCell;
    /**
     * Singleton taken in the constructor; it runs the searches and reports back through
     * onRestResults and isDestroyed.
     */
    private final InfoWarningsSearchManager mInfoWarningsSearchManager;
    /**
     * Argument values read in onCreate; initFragment copies them into the static fields each time
     * the view is created.
     */
    private String notificationUuid;
    private String notificationCell;
    /**
     * Non-null only from onCreateView until onDestroyView, so every asynchronous callback checks
     * it before touching views.
     */
    private FragmentDashboardPagerBinding binding;

    /**
     * Use {@link #newInstance(String, String)} to create this fragment with notification arguments.
     */
    public DashboardPagerFragment() {
        mInfoWarningsSearchManager = InfoWarningsSearchManager.getInstance();
    }


    /**
     * Either value may be null. A null UUID means no warning is opened after the next successful
     * load.
     */
    public static DashboardPagerFragment newInstance(String notificationUuid, String notificationCell) {
        final DashboardPagerFragment fragment = new DashboardPagerFragment();
        Bundle args = new Bundle();
        args.putString(NOTIFICATION_UUID, notificationUuid);
        args.putString(NOTIFICATION_CELL, notificationCell);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);

        // Arguments are null when the fragment is created through the plain constructor; both
        // fields then stay null.
        if (getArguments() != null) {
            notificationUuid = getArguments().getString(NOTIFICATION_UUID);
            notificationCell = getArguments().getString(NOTIFICATION_CELL);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation because initFragment uses binding.pager.
        initFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }

    /**
     * The cast requires the host to be MainActivity. Passing true lets the tab layout refresh its
     * tabs when the pager's adapter changes.
     */
    protected void initFragment() {
        if (getActivity() == null) {
            return;
        }
        ((MainActivity) getActivity()).getTabLayout().setupWithViewPager(binding.pager, true);
        // Copying into the statics makes the values readable from onRestResults and from the
        // handler and listener it posts.
        mNotificationUuid = notificationUuid;
        mNotificationCell = notificationCell;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view binding here is why the database, handler and scroll callbacks all
        // test binding for null.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so onLoadDataEvent is only delivered while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager receives the activity while resumed and null again in onPause.
        mInfoWarningsSearchManager.setCurrentActivity(getActivity());

        // Reloads only when the flag is set; onRefresh clears it once it has started a new load.
        if (Commons.dataChanged) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mInfoWarningsSearchManager.setCurrentActivity(null);
    }

    /**
     * Delivered on the main thread, so the search starts there; the callback and the database
     * check run there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadDataEvent(final LoadDataEvent event) {
        loadInfosWarnings();
    }


    /**
     * With this method all warnings according to the favourites will be loaded.
     */
    public void loadInfosWarnings() {
        // Does nothing once the fragment is detached, so an event that arrives late starts no
        // search.
        if (getActivity() != null && isAdded()) {
            // Null is handed to Commons before each new search; onRestResults later passes the new
            // result.
            Commons.rememberInfosWarningsResults(null);

            LocationConfigHelper.getAllLocations(getContext(), new LocationConfigHelper.LocationListCallback() {
                @Override public void databaseResult(final List<LocationConfig> locationConfigList) {
                    if (getActivity() != null) {
                        // The database callback may run off the main thread. startInfosWarningsSearch
                        // posts events and starts the search, so it is moved onto the UI thread.
                        getActivity().runOnUiThread(() -> startInfosWarningsSearch(locationConfigList));
                    }
                }
            });
        }
    }

    /**
     * The list must not be null. Null entries are skipped, so the questions keep the list order
     * but can be fewer. An empty list still posts the start event and starts a search.
     */
    public void startInfosWarningsSearch(List<LocationConfig> locationConfigList) {
        List<Question> questions = new ArrayList<>();
        for (LocationConfig locationConfig : locationConfigList) {
            if (locationConfig != null) {
                Question question = LocationConfigHelper.buildQuestion(locationConfig);
                questions.add(question);
            }
        }
        // Posted before the search is started, so subscribers learn of it before any result can
        // arrive.
        EventBus.getDefault().post(new StartDataLoadingEvent());
        mInfoWarningsSearchManager.loadInfoWarningsResults(this, questions);
    }

    /**
     * Is called from the REST callback. Will work with the InfoWarningsSearchResults (which represent
     * the warnings of the favourites).
     *
     * @param operationType         State of the callback (1 = success, 0 = service error,
     *                              3 = service not available, otherwise misc error).
     * @param infosWarningsSearchResult List of new warnings that should be used.
     */
    @Override
    public void onRestResults(final int operationType,
                              final InfosWarningsSearchResult infosWarningsSearchResult) {

        // A result that arrives after detach or after the view is gone is dropped entirely,
        // without being remembered.
        if (getActivity() == null || !isAdded() || binding == null) {
            return;
        }

        // Hides the no-data views whatever the outcome; the error branches below don't show them
        // again.
        Commons.rememberInfosWarningsResults(infosWarningsSearchResult);
        binding.noDataLayout.setVisibility(View.GONE);
        binding.noDataTitle.setVisibility(View.GONE);
        binding.noDataText.setVisibility(View.GONE);


        switch (operationType) {
            case InfoWarningsSearchManager.NETWORK_AVAILABLE:
                // The refresh time is recorded only for a successful load.
                Commons.lastRefreshDate = Calendar.getInstance(Locale.GERMAN).getTime();
                Log.d("UUID_TEST", "After Intent UUID: " + mNotificationUuid);
                Log.d("UUID_TEST", "After Intent CELL: " + mNotificationCell);
                // Non-null only while a notification warning is still waiting to be opened.
                if (mNotificationUuid != null) {
                    boolean isFoundWarnung = false;
                    Log.d("UUID_TEST", "isFoundWarnung initialized with false!");
                    // Stops at the first location that contains the warning. The location's index
                    // i is used directly as the pager page; for example, a match in the location
                    // at index 2 selects page 2.
                    for (int i = 0; i < infosWarningsSearchResult.getLocations().size() &&
                            !isFoundWarnung; i++) {
                        Location currentLocation =
                                infosWarningsSearchResult
                                        .getLocations().get(i);
                        // Locations with a different cell id, or with no warning list, are
                        // skipped.
                        if (currentLocation.getWzId().equals(mNotificationCell) &&
                                currentLocation.getWarnings() != null) {
                            final int targetIndex = i;
                            for (Warning currentWarning : currentLocation.getWarnings()) {
                                if (currentWarning.getUuid().equals(mNotificationUuid)) {
                                    Log.d("UUID_TEST", "isFoundWarnung is set to true !");
                                    isFoundWarnung = true;
                                    // A new Handler binds to the looper of the current thread; the
                                    // page switch runs after this method returns.
                                    final Handler handler = new Handler();
                                    handler.post(() -> {
                                        // The view may be gone by the time this runs.
                                        if (binding == null) {
                                            return;
                                        }
                                        // Change the active position when we need to view something else
                                        // than the current selected tab
                                        if (binding.pager.getCurrentItem() != targetIndex) {
                                            binding.pager.setCurrentItem(targetIndex, true);
                                            binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                    // The listener fires only once scrolling reaches the
                                                    // target page. It removes itself (the tab layout's
                                                    // listener stays), so the NotificationEvent is posted
                                                    // once per switch.
                                                    if (position == targetIndex) {
                                                        binding.pager.removeOnPageChangeListener(this);
                                                        // Reads the static UUID at the moment the scroll
                                                        // arrives, then clears it so later loads don't open
                                                        // the warning again.
                                                        EventBus.getDefault().post(new NotificationEvent(mNotificationUuid, mNotificationCell, infosWarningsSearchResult));
                                                        mNotificationUuid = null;
                                                    }
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int state) {
                                                }

                                                @Override
                                                public void onPageSelected(int position) {
                                                }
                                            });
                                        } else {
                                            EventBus.getDefault().post(new NotificationEvent(mNotificationUuid, mNotificationCell, infosWarningsSearchResult));
                                            mNotificationUuid = null;
                                        }
                                    });
                                    // Leaves the warning loop; the outer loop ends through
                                    // isFoundWarnung.
                                    break;
                                }
                            }
                        }
                    }
                    // When the warning is found, no NewDataReceivedEvent is posted here; the
                    // NotificationEvent carries the result instead.
                    if (!isFoundWarnung) {
                        EventBus.getDefault().post(new NewDataReceivedEvent(infosWarningsSearchResult));
                        Toast.makeText(getActivity(), R.string.push_error_nowarning, Toast.LENGTH_LONG).show();
                        // Cleared even though nothing was opened, so the toast appears only once.
                        mNotificationUuid = null;
                    }
                } else {
                    EventBus.getDefault().post(new NewDataReceivedEvent(infosWarningsSearchResult));
                }
                break;
            // Each failure posts a null result so subscribers can end their loading state. The
            // previous result is not restored, since Commons now holds the failed search's result.
            case InfoWarningsSearchManager.NETWORK_NOT_AVAILABLE:
                Toast.makeText(getActivity(), R.string.network_service_error_message, Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new NewDataReceivedEvent(null));
                break;
            case InfoWarningsSearchManager.NETWORK_SERVICE_NOT_AVAILABLE:
                Toast.makeText(getActivity(), R.string.network_service_not_available_message, Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new NewDataReceivedEvent(null));
                break;
            // Any code other than the three constants shows the generic error.
            default:
                Toast.makeText(getActivity(), R.string.network_misc_error_message, Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new NewDataReceivedEvent(null));
                break;
        }
    }

    /**
     * Lets the search manager tell whether this callback is still attached; it returns true once
     * the fragment is detached.
     */
    @Override
    public boolean isDestroyed() {
        return !isAdded();
    }

    //Die Locations neu laden
    public void onRefresh() {
        // Reads the stored locations and rebuilds the pager from them; this is what onResume calls
        // when Commons.dataChanged is set.
        LocationConfigHelper.getAllLocations(getContext(), new LocationConfigHelper.LocationListCallback() {


            @Override public void databaseResult(final List<LocationConfig> locationConfigList) {
                // The binding is checked both here and again on the UI thread, because the view
                // can be destroyed between the two.
                if (getActivity() != null && binding != null) {
                    getActivity().runOnUiThread(() -> {
                        // The view may be gone by the time this runs.
                        if (binding == null) {
                            return;
                        }
                        if (locationConfigList != null && locationConfigList.size() != 0) {
                            binding.noDataLayout.setVisibility(View.GONE);
                            binding.noDataTitle.setVisibility(View.GONE);
                            binding.noDataText.setVisibility(View.GONE);

                            boolean resetAdapter;

                            // The first call creates the adapter. Later calls let checkDataAreNew
                            // decide whether the location list differs from the adapter's data.
                            if (binding.pager.getAdapter() == null) {
                                resetAdapter = true;
                            } else {
                                resetAdapter = ((DashboardPagerAdapter) binding.pager.getAdapter()).checkDataAreNew(locationConfigList);
                            }

                            if (resetAdapter) {
                                if (binding.pager.getAdapter() == null) {
                                    DashboardPagerAdapter adapter =
                                            new DashboardPagerAdapter(getChildFragmentManager(), locationConfigList);
                                    binding.pager.setAdapter(adapter);
                                } else {
                                    ((DashboardPagerAdapter) binding.pager.getAdapter()).setData(locationConfigList);
                                }
                                // New locations always trigger a warnings load, whatever the flag
                                // was.
                                loadInfosWarnings();
                                Commons.dataChanged = false;
                            } else if (Commons.dataChanged) {
                                loadInfosWarnings();
                                Commons.dataChanged = false;
                                binding.pager.getAdapter().notifyDataSetChanged();
                            }
                        } else {
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                            binding.noDataTitle.setVisibility(View.VISIBLE);
                            binding.noDataText.setVisibility(View.VISIBLE);
                            DashboardPagerAdapter adapter = new DashboardPagerAdapter(getChildFragmentManager(), locationConfigList);
                            binding.pager.setAdapter(adapter);
                            if (binding.pager.getAdapter() != null) {
                                binding.pager.getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }
}
