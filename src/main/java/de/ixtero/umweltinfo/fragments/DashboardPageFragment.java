package de.ixtero.umweltinfo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.ixtero.umweltinfo.Events.LoadDataEvent;
import de.ixtero.umweltinfo.Events.NewDataReceivedEvent;
import de.ixtero.umweltinfo.Events.NotificationEvent;
import de.ixtero.umweltinfo.Events.StartDataLoadingEvent;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.WarningHighWaterDetailActivity;
import de.ixtero.umweltinfo.activities.WarningOzoneDetailActivity;
import de.ixtero.umweltinfo.activities.WarningSevereWeatherDetailActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentDashboardPageBinding;
import de.ixtero.umweltinfo.helper.AirQualityDataFineDust;
import de.ixtero.umweltinfo.helper.AirQualityDataOzon;
import de.ixtero.umweltinfo.helper.AirQualityDataSulfurDioxid;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.DateFormatHelper;
import de.ixtero.umweltinfo.helper.InfoListHelper;
import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Info;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Station;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;
import de.ixtero.umweltinfo.widgets.dashboard.AbstractDashboardWidget;
import de.ixtero.umweltinfo.widgets.dashboard.GroupTitleWidget;
import de.ixtero.umweltinfo.widgets.dashboard.InfosWidget;
import de.ixtero.umweltinfo.widgets.dashboard.WarningsWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 'DashboardPageFragment' contains the logic for the different lists (warnings, infos, ...)
 * of a single location.
 *
 * The fragment reacts on different event types like 'NewDataReceivedEvent', 'StartDataLoadingEvent', ...
 * and shows a List of the fetched and prepared information in the Layout.
 *
 * Parameters:
 * PARAMETER_LOCATION_POSITION is the position of the location in the result list
 * PARAMETER_TYPE_ONLY is the type which should be shown (if -1 everything, 1 Warnings, 2 Infos)
 */
public class DashboardPageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag for logging and fragment transactions; the PARAMETER_* keys below are the argument
     * bundle keys.
     */
    public static final String TAG = "DashboardPageFragment";
    public static final String PARAMETER_LOCATION_CONFIG = "PARAMETER_LOCATION_CONFIG";
    public static final String PARAMETER_LOCATION_POSITION = "PARAMETER_LOCATION_POSITION";
    public static final String PARAMETER_TYPE_ONLY = "PARAMETER_TYPE_ONLY";
    public static final String PARAMETER_NOT_HEADER_AND_FOOTER = "PARAMETER_NOT_HEADER_AND_FOOTER";

    private FragmentDashboardPageBinding binding;

    /**
     * Stays null unless the argument bundle carries a position. buildInfosWarningsList uses it as
     * the index into the result's location list.
     */
    private Integer locationPosition = null;
    /**
     * -1 shows both groups, 1 only warnings, 2 only infos. Any other value builds an empty list,
     * so the no-data layout is shown.
     */
    private Integer typeOnly = -1;

    /**
     * Cached widget list. initFragment reuses it instead of rebuilding when isNewDataLoaded is
     * false.
     */
    private List<AbstractDashboardWidget> mDashboardWidgetList = null;
    /**
     * Set only in onCreate and cleared after the first build, so a view recreated without a new
     * onCreate shows the cached list.
     */
    private boolean isNewDataLoaded = false;
    /**
     * Written as a side effect of buildInfosWarningsList; openDeepLink and onNotificationEvent
     * look up warnings in it.
     */
    private Location mFilteredLocation;

    // Main thread handler to build and show the widgets
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Build and create a new instance with the position of the location.
     * @param locationPosition the position of the selected location in the result list
     * @return a new instance of the fragment
     */
    public static DashboardPageFragment newInstance(Integer locationPosition) {
        // Defaults: all widget types (-1), header and footer shown (flag false).
        return newInstance(locationPosition, -1, false);
    }

    /**
     * Build and return a new instance which has all specific parameter which are given.
     * @param noHeaderAndFooter flag if header and footer should shown or not
     * @param typeOnly are the widget which should be shown (if -1: all widgets)
     * @param locationPosition the position of the location which should be shown
     * @return a new instance with the given parameter
     */
    public static DashboardPageFragment newInstance(boolean noHeaderAndFooter, int typeOnly, int locationPosition) {
        // Only reorders the arguments for the private overload; note the boolean comes first here
        // and last there.
        return newInstance(locationPosition, typeOnly, noHeaderAndFooter);
    }

    /**
     * Build and return a new instance which is set up with the given parameter.
     * Parameters which are null are not put into the arguments.
     * @param locationPosition the position of the location which should be shown
     * @param typeOnly is the id of the type which should be only shown or -1 (all)
     * @param isMiniView flag for the mini view mode (hide header and footer)
     * @return a new instance with the given parameter
     */
    private static DashboardPageFragment newInstance(Integer locationPosition, Integer typeOnly, Boolean isMiniView) {
        DashboardPageFragment fragment = new DashboardPageFragment();
        Bundle args = new Bundle();
        // Null parameters are left out so onCreate keeps its field defaults instead of reading 0
        // or false.
        if (null != locationPosition) {
            args.putInt(PARAMETER_LOCATION_POSITION, locationPosition);
        }
        if (null != typeOnly) {
            args.putInt(PARAMETER_TYPE_ONLY, typeOnly);
        }
        if (null != isMiniView) {
            args.putBoolean(PARAMETER_NOT_HEADER_AND_FOOTER, isMiniView);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called when the fragment is created. The flag of new loaded data is set.
     *
     * The argument bundle is checked and the position of the
     * location and the type are set.
     * @param savedInstanceState given instance state bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces the first initFragment after creation to build the widget list from the loaded
        // results.
        isNewDataLoaded = true;

        if (getArguments() != null) {
            // containsKey is needed because getInt returns 0 for a missing key, which would select
            // location 0 or type 0.
            if (getArguments().containsKey(PARAMETER_LOCATION_POSITION)) {
                locationPosition = getArguments().getInt(PARAMETER_LOCATION_POSITION);
            }
            if (getArguments().containsKey(PARAMETER_TYPE_ONLY)) {
                typeOnly = getArguments().getInt(PARAMETER_TYPE_ONLY);
            }
        }
    }

    /**
     * Inflate the given binding layout.
     * @param inflater base layout inflater
     * @param container parent view
     * @param savedInstanceState instance state
     * @return created layout view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentDashboardPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Called right after the fragment view has been created in `onCreateView()` and contains
     * the logic for initiate the fragment.
     *
     * Note: stop the logic if the fragment is not attached to any activity.
     *
     * @param view the root view of the layout
     * @param savedInstanceState instance state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialize all gui elements/properties
        initFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view; every async callback checks binding for null before touching
        // views.
        binding = null;
    }

    /**
     * Initialize all gui elements and properties inside a given layout.
     *
     * This method is called right after the fragment view has been created.
     *
     * Error cases (missing view, activity or actual fragment state) are checked with
     * an early exit.
     */
    protected void initFragment() {
        // Guards against a view or activity that is already gone when this runs.
        if (getView() == null || getActivity() == null || !isAdded()) return;

        // The refresh gesture is forwarded to onRefresh.
        binding.swiperefresh.setOnRefreshListener(this);

        // Pull-to-refresh is allowed only at the very top of the dashboard, so scrolling up inside
        // the list does not trigger a reload.
        binding.dashboardView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The tree observer may still fire after onDestroyView has cleared binding.
            if (binding == null) return;
            // Get the current scroll position
            int currentScrollY = binding.dashboardView.getScrollY();
            // Enable or disable SwipeRefreshLayout based on scroll position
            binding.swiperefresh.setEnabled(currentScrollY == 0);
        });

        // Building the widgets reads the fragment's activity and strings, so it runs on the main
        // thread, where the page cannot be detached halfway; it is posted to run after this setup.
        mainThreadHandler.post(() -> {
            //load data only if new data loaded else use old widget list layout
            if (isNewDataLoaded) {
                // Builds from the results already held in Commons, not from an event payload; the
                // location config argument is unused here.
                mDashboardWidgetList = buildInfosWarningsList(null, Commons.getLoadedInfosWarningsResults());
                // Cleared after the build, so later view recreations skip straight to showing the
                // cached list.
                isNewDataLoaded = false;
            }

            // If the view is gone by then, showInfosWarningsList returns early.
            showInfosWarningsList(mDashboardWidgetList);
        });
    }

    /**
     * Called when the view becomes visible and registers all event bus listener.
     * With onStop() these listener will be removed.
     *
     */
    @Override
    public void onStart() {
        // Paired with unregister in onStop, so events are delivered only while the fragment is
        // started.
        super.onStart();

        // register event bus listener
        EventBus.getDefault().register(this);
    }

    /**
     * Called when the current view would be hidden and unregister all listener of the current view.
     *
     */
    @Override
    public void onStop() {
        // unregister event bus listener
        EventBus.getDefault().unregister(this);

        // Unregistering before super.onStop keeps handlers from running during or after the stop.
        super.onStop();
    }

    /**
     * Called when the view becomes visible and refreshes the drawable state of the dashboard.
     *
     */
    @Override
    public void onResume() {
        super.onResume();

        // refresh drawable state of the dashboard
        if (binding == null || !isAdded()) return;
        // Skipped when the view is already destroyed.
        binding.dashboard.refreshDrawableState();
    }

    /**
     * Called when the screen will be refreshed (pull down gesture).
     *
     * Note: Shows the refresh indicator and requests new data
     * with sending a new event.
     */
    @Override
    public void onRefresh() {
        // abort if Fragment is still initializing
        if (binding == null) return;

        // update gui elements (swipe refresh layout)
        binding.swiperefresh.setRefreshing(true);

        // fire LoadDataEvent - new data will be fetched
        EventBus.getDefault().post(new LoadDataEvent());
    }

    /**
     * Called when new data are received.
     *
     * @param event                 data received event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewDataReceivedEvent(final NewDataReceivedEvent event) {
        // Runs on the main thread (ThreadMode.MAIN), so the views can be updated directly; the
        // list build is posted after them.
        if (binding == null || !isAdded()) return;

        // update gui elements
        binding.swiperefresh.setRefreshing(false);
        // Ends both loading indicators: the swipe spinner started in onRefresh and the progress
        // bar shown in onStartDataLoadingEvent.
        binding.miniProgressBar.setVisibility(View.GONE);

        mainThreadHandler.post(() -> {
            // Built on the main thread, as in initFragment. The result is also kept in
            // mDashboardWidgetList, so a recreated view shows it; the build updates
            // mFilteredLocation.
            List<AbstractDashboardWidget> widgetList = buildInfosWarningsList(null, event.results);
            mDashboardWidgetList = widgetList;

            showInfosWarningsList(widgetList);
        });
    }

    /**
     * Called when the loading of the data started.
     *
     * @param event                 data loading start event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDataLoadingEvent(final StartDataLoadingEvent event) {
        // set the visibility state of the gui elements
        binding.dashboard.setVisibility(View.GONE);
        // Hides both the dashboard and the no-data state while loading. showInfosWarningsList
        // hides the progress bar again once widgets are shown.
        binding.noDataLayout.setVisibility(View.GONE);
        binding.noDataTitle.setVisibility(View.GONE);
        binding.noDataText.setVisibility(View.GONE);
        binding.miniProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called when a notification event happens.
     *
     * Note: If the list doesn't contains the given identifier id than the
     * message of the notification couldn't shown.
     *
     * @param event                 notification event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(final NotificationEvent event) {
        // Built synchronously on the main thread. This must happen before the deep-link check
        // because the build sets mFilteredLocation.
        mDashboardWidgetList = buildInfosWarningsList(null, event.results);

        // show list for given location
        showInfosWarningsList(mDashboardWidgetList);

        // Every page receives this event. Only the page whose location cell id matches the
        // notification's cell opens the detail screen.
        if(DashboardPagerFragment.mNotificationUuid != null && mFilteredLocation != null &&
                mFilteredLocation.getWzId().equals(DashboardPagerFragment.mNotificationCell))
            openDeepLink(DashboardPagerFragment.mNotificationUuid);
    }

    /**
     * Shows the given widgets in the dashboard.
     *
     * Note: if there are no widgets available the no data layout will be shown.
     *
     * @param dashboardWidgets       all widgets which should be shown
     *
     */
    protected void showInfosWarningsList(List<AbstractDashboardWidget> dashboardWidgets) {
        // Can be reached from a posted runnable after the view was destroyed.
        if (binding == null || !isAdded()) return;

        // Clears any earlier no-data state before deciding again.
        binding.noDataLayout.setVisibility(View.GONE);
        binding.noDataTitle.setVisibility(View.GONE);
        binding.noDataText.setVisibility(View.GONE);


        // check if there are widgets to show
        if (dashboardWidgets == null || dashboardWidgets.isEmpty()) {
            // Null (a failed build) and empty are treated alike. The return leaves the dashboard's
            // visibility and widget list untouched.
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.noDataTitle.setVisibility(View.VISIBLE);
            binding.noDataText.setVisibility(View.VISIBLE);

            return;
        }

        // Replaces the whole widget list of the dashboard view.
        binding.dashboard.setDashboardWidgetList(dashboardWidgets);

        // update gui elements
        binding.dashboardView.setVisibility(View.VISIBLE);
        // Reverses the visibility changes made by onStartDataLoadingEvent.
        binding.miniProgressBar.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.GONE);
        binding.dashboard.setVisibility(View.VISIBLE);
    }

    /**
     * Decides to open a detail activity based on the given element id.
     *
     * @param elementId id of the warning element
     */
    public void openDeepLink(final String elementId) {
        // Starting an activity needs an attached fragment.
        if (getActivity() == null || !isAdded()) return;

        // Without a filtered location holding warnings, there is nothing to match the id against.
        if (mFilteredLocation == null || mFilteredLocation.getWarnings() == null || mFilteredLocation.getWarnings().isEmpty()) {
            return;
        }

        // Returns the warning matching elementId, or null, which ends the method below.
        Warning warning = InfoListHelper.getWarningFromList(mFilteredLocation.getWarnings(), elementId);

        if(warning == null) return;

        // The severe weather groups here are the same codes collected under "unwetter" in
        // buildWarningWidget. Unknown groups open nothing.
        switch (warning.getTypegroup()) {
            case "h":
            case "gg":
            case "gh":
            case "sd":
            case "ss":
            case "st":
            case "uv":
            case "wsb":
            case "wso":
                showUnwetterDetails(warning);
                break;
            case "hww":
                showHightWaterDetails(warning);
                break;
            case "ozw":
                showOzoneDetails(warning);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new {@link WarningSevereWeatherDetailActivity} activity
     * with the given warning as it's payload.
     *
     * @param warning warning to display the details for
     */
    private void showUnwetterDetails(Warning warning) {
        // getActivity() is dereferenced below for strings and the intent.
        if (getActivity() == null || !isAdded()) return;

        String area;
        String endOfValidityTime;
        String createTime;
        String validityStartTime;

        // get notification parameters
        if (warning.getArea() != null) {
            area = warning.getArea();
        } else {
            // Each missing value becomes "-", so the format string below always receives five
            // non-null arguments.
            area = "-";
        }

        if (warning.getEffective() != null) {
            // The quoted parts of the pattern are literal. The result is the weekday name, then
            // dd.MM.yyyy, a space, HH:mm, and the word "Uhr".
            validityStartTime = DateFormatHelper.reformatDateString(warning.getEffective(), "EEEE, dd.MM.yyyy' 'HH:mm 'Uhr'");
        } else {
            validityStartTime = "-";
        }

        if (warning.getExpires() != null) {
            endOfValidityTime = DateFormatHelper.reformatDateString(warning.getExpires(), "EEEE, dd.MM.yyyy' 'HH:mm 'Uhr'");
        } else {
            endOfValidityTime = "-";
        }

        if (warning.getSource() != null) {
            // The warning's source text is shown in the creation-time slot of the text.
            createTime = warning.getSource();
        } else {
            createTime = "-";
        }

        if (warning.getEffective() != null) {
            validityStartTime = DateFormatHelper.reformatDateString(warning.getEffective(), "EEEE, dd.MM.yyyy' 'HH:mm 'Uhr'");
        } else {
            validityStartTime = "-";
        }

        // create new intent with all parameters
        Intent notificationIntent = new Intent(getActivity(), WarningSevereWeatherDetailActivity.class);
        notificationIntent.putExtra("actionbartitle", getActivity().getString(R.string.bad_weather));
        notificationIntent.putExtra("info_category", warning.getData().getEvent());
        notificationIntent.putExtra("PARAMETER_WZ_NAME", mFilteredLocation.getWzName());
        notificationIntent.putExtra("headline", warning.getData().getHeadline());
        // Argument order must match the placeholders of several_weather_text: area, start, end,
        // source, and then start again.
        notificationIntent.putExtra("text", String.format(getActivity().getString(R.string.several_weather_text),
                area,
                validityStartTime,
                endOfValidityTime,
                createTime,
                validityStartTime));
        notificationIntent.putExtra("description", warning.getData().getDescription());
        notificationIntent.putExtra("instruction", warning.getData().getInstruction());
        notificationIntent.putExtra("sendername", warning.getData().getSenderName());
        notificationIntent.putExtra("altitude", warning.getData().getAltitude());

        // start new activity with intent
        startActivity(notificationIntent);
    }

    /**
     * Starts a new {@link WarningHighWaterDetailActivity} activity with
     * the given warning as it's payload.
     *
     * @param warning warning to display the details for
     */
    private void showHightWaterDetails(Warning warning) {
        // Passes a string resource id under "actionbartitleid", while the severe weather intent
        // passes the resolved text under "actionbartitle".
        Intent notificationIntent = new Intent(getActivity(), WarningHighWaterDetailActivity.class);
        // The receiving activity reads these extras by these exact key names.
        notificationIntent.putExtra("actionbartitleid", R.string.hww);
        notificationIntent.putExtra("info_category", getActivity().getString(R.string.hww));
        notificationIntent.putExtra("PARAMETER_WZ_NAME", mFilteredLocation.getWzName());
        notificationIntent.putExtra("headline", warning.getData().getHeadline());
        notificationIntent.putExtra("description", warning.getData().getDescription());
        notificationIntent.putExtra("source", warning.getSource());
        startActivity(notificationIntent);
    }

    /**
     * Starts a new {@link WarningOzoneDetailActivity} activity with
     * the given warning as it's payload.
     *
     * @param warning warning to display the details for
     */
    private void showOzoneDetails(Warning warning) {
        // getActivity() is dereferenced below for the station labels.
        if (getActivity() == null || !isAdded()) return;

        Intent notificationIntent = new Intent(getActivity(), WarningOzoneDetailActivity.class);
        notificationIntent.putExtra("actionbartitleid", R.string.ozw);
        notificationIntent.putExtra("info_category", getActivity().getString(R.string.ozw));
        notificationIntent.putExtra("PARAMETER_WZ_NAME", mFilteredLocation.getWzName());
        // Without stations, the "stationen" extra is left out entirely rather than sent as an
        // empty list.
        if (warning.getData().getStationen() != null) {
            String stationLabel = getActivity().getString(R.string.station);
            String unitLabel = getActivity().getString(R.string.station_dimen);
            ArrayList<String> stationList = new ArrayList<>(warning.getData().getStationen().size());
            for (Station station : warning.getData().getStationen()) {
                // Each entry reads "<station label> <station name>: <value> <unit label>", with
                // both labels taken from resources.
                stationList.add(stationLabel + " " + station.getStation() + ": " + station.getWert() + " " + unitLabel);
            }
            notificationIntent.putStringArrayListExtra("stationen", stationList);
        }
        notificationIntent.putExtra("head", warning.getData().getHead());
        notificationIntent.putExtra("date", warning.getData().getDate());
        notificationIntent.putExtra("text1", warning.getData().getText1());
        notificationIntent.putExtra("text2", warning.getData().getText2());
        startActivity(notificationIntent);
    }

    /**
     * Build the list of widgets based on the parsed results and the given position
     * of the location in the list of the results.
     *
     * Note: if something failed null will be returned.
     *
     * @param locationConfig selected configuration of the location
     * @param results         LocationInfos parsed results
     *
     * @return {@link List<AbstractDashboardWidget>} the built list of dashboard widgets
     */
    private List<AbstractDashboardWidget> buildInfosWarningsList(LocationConfig locationConfig, InfosWarningsSearchResult results) {
        // Runs on the main thread only. Null here shows the no-data layout.
        if (getView() == null || !isAdded()) return null;
        if (results == null) return null;

        // An index beyond the current result list, for example position 3 when only 2 locations
        // were returned, ends up as null and therefore the no-data layout.
        try {
            // Get the location of the given position
            mFilteredLocation = results.getLocations().get(locationPosition);
            // declare list to add the resulting widgets
            List<AbstractDashboardWidget> dashboardWidgets = new ArrayList<>();

            // build each widget according to its widget group type
            if (mFilteredLocation != null) {
                // Warnings always come before infos. A group title is added only when its group
                // has at least one widget.
                if (typeOnly == -1 || typeOnly == 1) {
                    List<AbstractDashboardWidget> warningsWidgetList = buildWarningsWidgetList(mFilteredLocation);

                    if (!warningsWidgetList.isEmpty()) {
                        // The title widget is created with the activity and added first, ahead of
                        // its group's widgets.
                        GroupTitleWidget warningsGroupTitle = new GroupTitleWidget(getActivity());
                        warningsGroupTitle.setTitle(R.drawable.ic_warnsymbol, getString(R.string.warnings));
                        dashboardWidgets.add(warningsGroupTitle);
                        dashboardWidgets.addAll(warningsWidgetList);
                    }
                }

                if (typeOnly == -1 || typeOnly == 2) {
                    List<AbstractDashboardWidget> infosWidgetList = buildInfosWidgetList(mFilteredLocation);

                    if (!infosWidgetList.isEmpty()) {
                        GroupTitleWidget infosGroupTitle = new GroupTitleWidget(getActivity());
                        infosGroupTitle.setTitle(R.drawable.ic_infosymbol_white, getString(R.string.information));
                        dashboardWidgets.add(infosGroupTitle);
                        dashboardWidgets.addAll(infosWidgetList);
                    }
                }
            }

            return dashboardWidgets;
        } catch (IndexOutOfBoundsException exception) {
            return null;
        }
    }

    /**
     * Build the list of warnings widget for the given location.
     * For each type is checked if available
     * and adds the widget to the list - with the following order:
     * 	 - warning maps (weather and high water)
     * 	 - HWW - high water warning widget
     * 	 - OZW - ozon warning widget
     * 	 - Unwetter - severe weather including warnings: WSO, GH, WSB, SD, SS, GG, ST, H, UV
     * 	 - LW - avalanche warnings widget
     *
     * @param locationResults the results of the given location
     * @return the list of built warning widget
     */
    private List<AbstractDashboardWidget> buildWarningsWidgetList(final Location locationResults) {
        // declare dashboard widget list for this group
        List<AbstractDashboardWidget> warningsWidgetList = new ArrayList<AbstractDashboardWidget>();

        // check for warning maps (weather and high water)
        InfosWidget warningMapInfoWidget = buildWarningMapInfoWidget(locationResults, "weather", "hochwasser");
        // Order of the checks below is the display order within the warnings group.
        if (warningMapInfoWidget != null) {
            warningsWidgetList.add(warningMapInfoWidget);
        }

        // check for HWW - high water warning
        WarningsWidget hwwWidget = buildWarningWidget(locationResults, "hww");
        if (hwwWidget != null) {
            warningsWidgetList.add(hwwWidget);
        }

        // check for OZW - ozon warning
        WarningsWidget ozwWidget = buildWarningWidget(locationResults, "ozw");
        if (ozwWidget != null) {
            warningsWidgetList.add(ozwWidget);
        }

        // check for unwetter - warning: WSO, GH, WSB, SD, SS, GG, ST, H, UV
        WarningsWidget unwetterWidget = buildWarningWidget(locationResults, "unwetter");
        if (unwetterWidget != null) {
            warningsWidgetList.add(unwetterWidget);
        }

        // check for LW - avalanche warnings
        InfosWidget lawineWidget = buildLawineWidget(locationResults, "lw");
        if (lawineWidget != null) {
            warningsWidgetList.add(lawineWidget);
        }

        return warningsWidgetList;
    }

    /**
     * Build the list of info widget for the given location.
     * For each type is checked if available
     * and adds the widget to the list - with the following order:
     * 	 - LUEB - air quality widget
     * 	 - OZON - ozon widget (Bayernkarte)
     * 	 - LOWWATER - low water/drought widget
     * 	 - WBI - forest fire widget
     * 	 - PO - pollen flight widget
     * 	 - HND - water level widget
     *
     * @param locationResults the results of the given location
     * @return the list of built info widget
     */
    private List<AbstractDashboardWidget> buildInfosWidgetList(final Location locationResults) {
        // declare dashboard widget list for this group
        List<AbstractDashboardWidget> infosWidgetList = new ArrayList<AbstractDashboardWidget>();

        // check for LUEB - air quality
        List<InfosWidget> infoAirQualityWidgetList = buildInfoAirQualityWidgetList(locationResults, "lueb");
        // The air quality builder returns null rather than an empty list when there is nothing to
        // show.
        if (infoAirQualityWidgetList != null) {
            infosWidgetList.addAll(infoAirQualityWidgetList);
        }

        // check for OZON - ozon widget (Bayernkarte)
        InfosWidget ozonWidget = buildInfoWidget(locationResults, "ozon");
        if (ozonWidget != null) {
            infosWidgetList.add(ozonWidget);
        }

        // check for LOWWATER - low water/drought
        InfosWidget lowWaterWidget = buildInfoWidget(locationResults, "lowwater");
        if (lowWaterWidget != null) {
            infosWidgetList.add(lowWaterWidget);
        }

        // check for WBI - forest fire
        InfosWidget wbiWidget = buildInfoWidget(locationResults, "wbi");
        if (wbiWidget != null) {
            infosWidgetList.add(wbiWidget);
        }

        // check for PO - pollen flight
        InfosWidget pollenWidget = buildInfoWidget(locationResults, "po");
        if (pollenWidget != null) {
            infosWidgetList.add(pollenWidget);
        }

        // check for HND - water level
        InfosWidget hndWidget = buildInfoWidget(locationResults, "hnd");
        if (hndWidget != null) {
            infosWidgetList.add(hndWidget);
        }

        return infosWidgetList;
    }

    /**
     * Build a warning widget based on the given location and the given type.
     * LocationResults will get filtered depending on the given type.
     *
     * @param locationResults the results of the given location
     * @param type            the type of warning should be filtered
     * @return built warning widget
     */
    private WarningsWidget buildWarningWidget(final Location locationResults, final String type) {
        // Null means "no widget" for this type; callers skip it.
        if (locationResults == null || type == null || getActivity() == null || !isAdded()) return null;

        List<Location> warnings = new ArrayList<Location>();

        // filter warnings for the correct type (or group of types), there is a special handling for type "unwetter":
        // it collects the warnings of all severe weather types

        String typename = "";
        if (!type.equals("unwetter")) {
            // A string resource with exactly the type's name must exist, e.g. "hww" needs
            // R.string.hww. Otherwise getIdentifier gives 0 and getString throws.
            typename = getString(getResources().getIdentifier(type, "string", getActivity().getPackageName()));
            // Returns the warnings of this single type for the location.
            warnings = InfoListHelper.buildLocationWarningsList(locationResults, type);
        } else {
            // "unwetter" is not a single type; it gathers the nine severe weather types under one
            // widget.
            typename = getString(R.string.bad_weather);
            List<Location> innerWarnings = null;
            // special handling for unwetter
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "wso");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "gh");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "wsb");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "sd");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "ss");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "gg");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "st");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "h");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
            innerWarnings = InfoListHelper.buildLocationWarningsList(locationResults, "uv");
            if (innerWarnings != null) {
                warnings.addAll(innerWarnings);
            }
        }

        // if the result list is empty we don't need to return anything
        if (warnings == null || warnings.isEmpty() || getActivity() == null || !isAdded()) {
            return null;
        }

        // get image according to warning type
        int imageId = R.drawable.ic_warnsymbol;
        // Types without a case keep the generic warning symbol.
        switch (type) {
            case "hww":
                imageId = R.drawable.ic_hochwasser_white;
                break;
            case "ozw":
                imageId = R.drawable.ic_ozongefahr_white;
                break;
            case "unwetter":
                imageId = R.drawable.ic_wetter_unwetter_white;
                break;
            case "lw":
                imageId = R.drawable.ic_lawine_white;
                break;
        }

        // build and return widget for the given type
        return new WarningsWidget(getActivity(), imageId, typename, warnings);
    }

    /**
     * Create a widget for the warning maps based on the given location and given
     * types - filtered.
     *
     * @return built widget or null
     */
    private InfosWidget buildWarningMapInfoWidget(final Location locationResults, final String type1, final String type2) {
        // Both types are merged into a single widget.
        if (locationResults == null || type1 == null || type2 == null || getActivity() == null || !isAdded()) return null;

        // build list of filtered list for both types
        List<Location> infos = InfoListHelper.buildLocationInfosList(locationResults, type1);
        // Entries of type2 are appended after those of type1.
        infos.addAll(InfoListHelper.buildLocationInfosList(locationResults, type2));
        // if the result list is empty we don't need to return anything
        if (infos.isEmpty()) return null;

        // the name of the first type is the name for the resulting widget
        String name = getString(getResources().getIdentifier(type1.replaceAll("[0-9]", ""), "string", getActivity().getPackageName()));
        // The name is resolved from type1 only, with all digits removed; "weather2", for example,
        // would look up the resource "weather".
        return new InfosWidget(getActivity(), R.drawable.ic_warnkarten, name, infos);
    }

    /**
     * Build a info widget based on the given location and the given type.
     * LocationResults will get filtered depending on the given type.
     *
     * @param locationResults the results of the given location
     * @param type            the type of info should be filtered
     * @return built info widget
     */
    private InfosWidget buildInfoWidget(final Location locationResults, final String type) {
        // Null means "no widget" for this type; callers skip it.
        if (locationResults == null || type == null || getActivity() == null || !isAdded()) return null;

        // filter infos for the correct type
        List<Location> infos = InfoListHelper.buildLocationInfosList(locationResults, type);
        // if the result list is empty we don't need to return anything
        if (infos == null || infos.isEmpty()) return null;

        // default name is the string which represents the given info type
        String name = getString(getResources().getIdentifier(type.replaceAll("[0-9]", ""), "string", getActivity().getPackageName()));

        // get image according to info type
        int imageId = R.drawable.ic_infosymbol;
        // The default name is the resource named after the type with its digits removed. lowwater
        // and ozon override it, and unknown types keep the info symbol.
        switch (type) {
            case "lowwater":
                imageId = R.drawable.ic_lowwater;
                name = getString(R.string.lowwater_drought);
                break;
            case "wbi":
                imageId = R.drawable.ic_waldbrand;
                break;
            case "po":
                imageId = R.drawable.ic_pollenflug;
                break;
            case "hnd":
                imageId = R.drawable.ic_wasserstand_pegel;
                break;
            case "ozon":
                imageId = R.drawable.ic_bayernkarte;
                name = getString(R.string.bavariamap);
                break;
        }

        return new InfosWidget(getActivity(), imageId, name, infos);
    }

    /**
     * Build a list of info air quality widget based on the given location and the given type.
     * LocationResults will get filtered depending on the given type.
     *
     * @param locationResults the results of the given location
     * @param type            the type of info should be filtered
     * @return built info air quality widget list
     */
    private List<InfosWidget> buildInfoAirQualityWidgetList(final Location locationResults, final String type) {
        // Produces one widget per area instead of one widget per type.
        if (locationResults == null || type == null || getActivity() == null || !isAdded()) return null;

        // filter infos for the correct type
        Location infos = InfoListHelper.buildLocationAirQualityInfos(locationResults, type);

        // sort properties depending on area name
        if (infos.getInfos() != null) {
            // Sorts in place, case-insensitively by area, so the widgets appear in alphabetical
            // area order.
            Collections.sort(infos.getInfos(), (o1, o2) ->
                    o1.getArea().compareToIgnoreCase(o2.getArea()));
        }

        // if the result list is empty we don't need to return anything
        if (infos.getInfos() == null || infos.getInfos().isEmpty()) return null;

        // one widget per area
        List<InfosWidget> widgets = new ArrayList<>(infos.getInfos().size());

        // Each info gives three readings, each wrapped with the same headline, area and effective
        // time.
        for (Info info : infos.getInfos()) {
            AirQualityDataOzon ozon = new AirQualityDataOzon(info.getData().getHeadline(),
                    info.getArea(),
                    info.getEffective(),
                    info.getData().getO3_1h_mv(),
                    info.getData().getO3_1h_color(),
                    info.getData().getO3_1h_chart());

            AirQualityDataFineDust fineDust = new AirQualityDataFineDust(info.getData().getHeadline(),
                    info.getArea(),
                    info.getEffective(),
                    info.getData().getPm10_24h_mv(),
                    info.getData().getPm10_24h_color(),
                    info.getData().getPm10_24h_chart());

            AirQualityDataSulfurDioxid sulfurDioxid = new AirQualityDataSulfurDioxid(info.getData().getHeadline(),
                    info.getArea(),
                    info.getEffective(),
                    info.getData().getNo2_1h_mv(),
                    info.getData().getNo2_1h_color(),
                    info.getData().getNo2_1h_chart());

            // default name is the string which represents the given air quality type
            String name = getString(getResources().getIdentifier(type.replaceAll("[0-9]", ""), "string", getActivity().getPackageName()));

            // Capacity 3, one per reading. A reading equal to -1 is left out, so a widget may hold
            // zero to three sub-entries.
            List<Location> subInfos = new ArrayList<>(3);
            if(ozon.getOzone() != -1) {
                Location ozonData = new Location();
                // Each sub-entry carries the full sorted info list of the location, not only this
                // area's info, plus NAME and DATA properties.
                ozonData.setInfos(infos.getInfos());
                ozonData.setAdditionalProperty("NAME", getString(R.string.ozon));
                ozonData.setAdditionalProperty("DATA", ozon);
                subInfos.add(ozonData);
            }

            if(fineDust.getFineDust() != -1) {
                Location fineDustData = new Location();
                fineDustData.setInfos(infos.getInfos());
                fineDustData.setAdditionalProperty("NAME", getString(R.string.fine_dust));
                fineDustData.setAdditionalProperty("DATA", fineDust);
                subInfos.add(fineDustData);
            }

            if(sulfurDioxid.getSulfurDioxid() != -1) {
                Location sulfurDioxidData = new Location();
                sulfurDioxidData.setInfos(infos.getInfos());
                sulfurDioxidData.setAdditionalProperty("NAME", getString(R.string.sulfur_dioxid));
                sulfurDioxidData.setAdditionalProperty("DATA", sulfurDioxid);
                subInfos.add(sulfurDioxidData);
            }

            // The area is passed as an extra label, separating widgets that share the same type
            // name.
            widgets.add(new InfosWidget(getActivity(), R.drawable.ic_luftqualiteat, name, info.getArea(), subInfos));
        }
        return widgets;
    }

    /**
     * Create a widget for the avalanche warning based on the given location results.
     *
     * @return built widget or null
     */
    private InfosWidget buildLawineWidget(final Location locationResults, final String type) {
        // Null means "no widget"; the caller skips it.
        if (locationResults == null || type == null || getActivity() == null || !isAdded()) return null;

        // Resolved before the empty check, so the "lw" string resource must exist even when there
        // are no avalanche infos.
        String name = getString(getResources().getIdentifier(type, "string", getActivity().getPackageName()));
        List<Location> infos = InfoListHelper.buildLocationInfosList(locationResults, type);
        if (infos == null || infos.isEmpty() || getActivity() == null || !isAdded()) {
            return null;
        }

        // Uses its own icon, unlike the "lw" case in buildWarningWidget.
        return new InfosWidget(getActivity(), R.drawable.ic_lawine_01, name, infos);
    }
}
