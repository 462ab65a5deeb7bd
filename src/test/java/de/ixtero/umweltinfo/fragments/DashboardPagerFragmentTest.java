/*
 * Robolectric tests for MainActivity's dashboard pager. They cover one page per stored place, pull
 * to refresh, the states with no places and with no network or service, opening a warning from
 * notification extras, and rebuilding a page view from the latest data. The row and widget views
 * are also checked on their own. Each test that needs an activity starts one MainActivity through
 * start(), which keeps it in controller so tearDown can end it; setUp starts the app service and
 * writes FIRSTSTART as false. Helpers find a page by its container fragment's order number, and
 * read views recursively by class and by visible text.
 */
package de.ixtero.umweltinfo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.ixtero.umweltinfo.Events.NewDataReceivedEvent;
import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.activities.WarningSevereWeatherDetailActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.AirQualityDataOzon;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.widgets.InfosListItemView;
import de.ixtero.umweltinfo.widgets.InfosListItemView_;
import de.ixtero.umweltinfo.widgets.WarningsListItemView;
import de.ixtero.umweltinfo.widgets.WarningsListItemView_;
import de.ixtero.umweltinfo.widgets.dashboard.AbstractDashboardWidget;
import de.ixtero.umweltinfo.widgets.dashboard.Dashboard;
import de.ixtero.umweltinfo.widgets.dashboard.FooterWidget;
import de.ixtero.umweltinfo.widgets.dashboard.FooterWidget_;
import de.ixtero.umweltinfo.widgets.dashboard.GroupTitleWidget;
import de.ixtero.umweltinfo.widgets.dashboard.GroupTitleWidget_;
import de.ixtero.umweltinfo.widgets.dashboard.InfosWidget;
import de.ixtero.umweltinfo.widgets.dashboard.InfosWidget_;
import de.ixtero.umweltinfo.widgets.dashboard.LocationTitleWidget;
import de.ixtero.umweltinfo.widgets.dashboard.LocationTitleWidget_;
import de.ixtero.umweltinfo.widgets.dashboard.WarningsWidget;
import de.ixtero.umweltinfo.widgets.dashboard.WarningsWidget_;

@RunWith(RobolectricTestRunner.class)
public class DashboardPagerFragmentTest {

    /**
     * Notification id sent together with the Nürnberg cell in the notification test. The detail it
     * opens must carry the headline checked there.
     */
    private static final String NUERNBERG_GH = "2.49.0.0.276.0.DWD.PVW.1797498000000.809564000.gh";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the one activity of a test. It stays null in tests that build no activity, which
     * tearDown checks.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        Host.startAppService();
        // commit() writes synchronously, so no first-steps screen is started by the activities
        // built afterwards.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("FIRSTSTART", false).commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsOnePagePerPlaceWithItsWarningsAndInfos() {
        storeMuenchenAndNuernberg();
        MainActivity activity = start(new Intent().putExtra(MainActivity.FROM_SPLASH_PARAMTER, true));
        waitForPages(activity, 2);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("München", tabs.getTabAt(0).getText());
        assertEquals("Nürnberg", tabs.getTabAt(1).getText());

        View muenchen = page(activity, 0);
        assertEquals(Arrays.asList("München"), texts(find(muenchen, LocationTitleWidget.class).get(0)));
        // The widget order follows the texts checked next: warnings group title, an ozone warnings
        // widget, a weather warnings widget, the information group title and one infos widget.
        assertEquals(Arrays.asList(GroupTitleWidget.class, WarningsWidget.class, WarningsWidget.class,
                GroupTitleWidget.class, InfosWidget.class), widgetClasses(muenchen));
        // Texts in tree order: each group title, then each widget's title followed by the two
        // lines of every row.
        assertEquals(Arrays.asList(s(R.string.warnings),
                s(R.string.ozw), "Ozon: Informationsschwelle überschritten", stufe(1, 1),
                s(R.string.bad_weather), "STURMBÖEN", stufe(2, 4), "GLÄTTE", stufe(1, 4),
                s(R.string.information),
                s(R.string.wbi), "München-Flughafen", stufe(2, 5)), texts(find(muenchen, Dashboard.class).get(0)));
        // The footer carries a date, so only the part of dashboard_footer_date before the date is
        // compared. The footer is passed as the message so a failure shows it.
        String footer = texts(find(muenchen, FooterWidget.class).get(0)).get(0);
        assertTrue(footer, footer.startsWith(s(R.string.dashboard_footer_date, "")));

        // Nürnberg's info row shows dashboard_nostufe in place of a level.
        assertEquals(Arrays.asList(s(R.string.warnings),
                s(R.string.bad_weather), "GEWITTER mit STURMBÖEN", stufe(2, 4), "DAUERREGEN", stufe(2, 4),
                "STARKE HITZE", stufe(1, 2),
                s(R.string.information),
                s(R.string.wbi), "Nürnberg", s(R.string.dashboard_nostufe)),
                texts(find(page(activity, 1), Dashboard.class).get(0)));
    }

    @Test
    public void pullToRefreshLoadsTheDataAgain() {
        storeMuenchenAndNuernberg();
        MainActivity activity = start(new Intent().putExtra(MainActivity.FROM_SPLASH_PARAMTER, true));
        waitForPages(activity, 2);
        // Kept so that, after the refresh, the result can be compared by identity.
        InfosWarningsSearchResult first = Commons.getLoadedInfosWarningsResults();

        SwipeRefreshLayout swipe = find(page(activity, 0), SwipeRefreshLayout.class).get(0);
        pageFragment(activity, 0).onRefresh(); // what the pull gesture calls
        // The refresh indicator must be on right after onRefresh returns, before any loading has
        // finished.
        assertTrue(swipe.isRefreshing());
        // Waits for a loaded result and the indicator off. The new result must be a different
        // object, so the data really was loaded again.
        Host.waitFor(() -> Commons.getLoadedInfosWarningsResults() != null && !swipe.isRefreshing());
        assertNotSame(first, Commons.getLoadedInfosWarningsResults());
        waitForPages(activity, 2);
    }

    @Test
    public void withoutPlacesShowsTheHint() {
        MainActivity activity = start(new Intent().putExtra(MainActivity.FROM_SPLASH_PARAMTER, true));
        // With no stored places, the no-data title and text show and the pager has no tabs.
        Host.waitFor(() -> activity.findViewById(R.id.no_data_title).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_text).getVisibility());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void withoutNetworkOrServiceTheMessageAndNoDataShow() {
        storeMuenchenAndNuernberg();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored halfway through the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline from the very first load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start(new Intent().putExtra(MainActivity.FROM_SPLASH_PARAMTER, true));
        Host.waitFor(() -> s(R.string.network_service_error_message).equals(ShadowToast.getTextOfLatestToast()));
        Host.waitFor(() -> page(activity, 0).findViewById(R.id.no_data_title).getVisibility() == View.VISIBLE);

        // online again, but the service can't be reached
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Set only around the refresh and cleared in finally, so no later test inherits it.
        System.setProperty("appservice.url", "http://127.0.0.1:1");
        try {
            pageFragment(activity, 0).onRefresh();
            Host.waitFor(() -> s(R.string.network_service_not_available_message).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty("appservice.url");
        }
        SwipeRefreshLayout swipe = find(page(activity, 0), SwipeRefreshLayout.class).get(0);
        // After the failed load the indicator is off and the no-data hint still shows.
        assertFalse(swipe.isRefreshing());
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.no_data_title).getVisibility());
    }

    @Test
    public void notificationOpensItsWarningOnThePageOfItsCell() {
        storeMuenchenAndNuernberg();
        // Notification extras with no splash flag. The cell matches the place stored second.
        MainActivity activity = start(new Intent().putExtra(MainActivity.NOTIFICATION_UUID, NUERNBERG_GH)
                .putExtra(MainActivity.NOTIFICATION_CELL, "809564000"));
        ViewPager pager = activity.findViewById(R.id.pager);
        // Each check moves the clock 100 ms on and steps the pager's scroll.
        // peekNextStartedActivity leaves the intent in place for the checks below.
        Host.waitFor(() -> {
            // the pager's scroll runs on frames, which the test has to give it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pager.computeScroll();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // The cell belongs to Nürnberg, the second place, so the pager must be on index 1.
        assertEquals(1, pager.getCurrentItem());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarningSevereWeatherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Amtliche WARNUNG vor GEWITTER", detail.getStringExtra("headline"));

        // a later load opens it no more, and the tabs still follow the pager
        InfosWarningsSearchResult first = Commons.getLoadedInfosWarningsResults();
        pageFragment(activity, 1).onRefresh();
        // Waits for a new result object, so the checks below run after a complete second load.
        Host.waitFor(() -> Commons.getLoadedInfosWarningsResults() != null && Commons.getLoadedInfosWarningsResults() != first);
        Host.waitFor(() -> true);
        // Nothing new was started, so the notification opened its warning only on the first load.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Jumping without smooth scroll must still move the tab selection.
        pager.setCurrentItem(0, false);
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void pageViewMadeAgainShowsTheLatestData() {
        storeMuenchenAndNuernberg();
        MainActivity activity = start(new Intent().putExtra(MainActivity.FROM_SPLASH_PARAMTER, true));
        waitForPages(activity, 2);
        // new data, in which the first place has Nürnberg's warnings
        InfosWarningsSearchResult changed = new Gson().fromJson("{\"locations\":[]}", InfosWarningsSearchResult.class);
        changed.getLocations().add(Commons.getLoadedInfosWarningsResults().getLocations().get(1));
        // Posted on the default EventBus, which hands it to the subscribers registered there.
        EventBus.getDefault().post(new NewDataReceivedEvent(changed));
        // DAUERREGEN is one of Nürnberg's warnings, so its text on page 0 shows that the new data
        // arrived.
        Host.waitFor(() -> texts(page(activity, 0)).contains("DAUERREGEN"));

        DashboardPageFragment page = pageFragment(activity, 0);
        // Detach and attach with commitNow destroy and recreate the page view right away. The
        // rebuilt view must show the latest data, with one warnings widget instead of München's
        // two.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        Host.waitFor(() -> true);
        assertEquals(Arrays.asList(GroupTitleWidget.class, WarningsWidget.class, GroupTitleWidget.class, InfosWidget.class),
                widgetClasses(page(activity, 0)));
    }

    @Test
    public void generatedWidgetsAndRowsHoldTheirLayoutOnce() {
        // Equal child counts show that each generated class holds its layout no more times than
        // the plain class does.
        assertEquals(new FooterWidget(context).getChildCount(), FooterWidget_.build(context).getChildCount());
        assertEquals(new GroupTitleWidget(context).getChildCount(), GroupTitleWidget_.build(context).getChildCount());
        assertEquals(new LocationTitleWidget(context).getChildCount(), LocationTitleWidget_.build(context).getChildCount());
        assertEquals(new InfosWidget(context).getChildCount(), InfosWidget_.build(context).getChildCount());
        assertEquals(new WarningsWidget(context).getChildCount(), WarningsWidget_.build(context).getChildCount());
        assertEquals(InfosListItemView.build(context).getChildCount(), InfosListItemView_.build(context).getChildCount());
        assertEquals(WarningsListItemView.build(context).getChildCount(), WarningsListItemView_.build(context).getChildCount());
    }

    @Test
    public void glazeWarningOfATypeWithoutLevelShowsNoLevel() {
        WarningsListItemView row = WarningsListItemView.build(context);
        // Gson.fromJson parses leniently, which accepts the single quotes and unquoted names. A gg
        // warning of this type has no level, so its row shows dashboard_nostufe.
        row.bind(location("{warnings: [{typegroup: 'gg', type: 1090, data: {event: 'GLÄTTE'}}]}"));
        assertEquals(Arrays.asList("GLÄTTE", s(R.string.dashboard_nostufe)), texts(row));
    }

    @Test
    public void airQualityRowIsEnabledAgainForAMeasuredValue() {
        InfosListItemView row = InfosListItemView.build(context);
        // An ozone value of -1 leaves the row disabled. Binding 52 afterwards must enable it
        // again, so bind sets the enabled state both ways.
        row.bind(airQuality(-1));
        assertFalse(row.isEnabled());
        row.bind(airQuality(52));
        assertTrue(row.isEnabled());
    }

    @Test
    public void anEmptyListTakesTheRowsAway() {
        // Both widgets start with one row each and are then given an empty list.
        List<Location> rows = Arrays.asList(location("{warnings: [{typegroup: 'wso', type: 1051}]}"));
        for (AbstractDashboardWidget widget : new AbstractDashboardWidget[]{
                new WarningsWidget(context, 0, "Unwetter", rows), new InfosWidget(context, 0, "Infos", rows)}) {
            widget.setData(new ArrayList<>());
            // Both widgets keep their list under android.R.id.list, and that list must hold no
            // items after the empty setData.
            assertEquals(0, ((RecyclerView) widget.findViewById(android.R.id.list)).getAdapter().getItemCount());
        }
    }

    private static Location location(String json) {
        return new Gson().fromJson(json, Location.class);
    }

    private static Location airQuality(int ozone) {
        // A lueb info row whose NAME and DATA come from additional properties, with the ozone
        // value passed to AirQualityDataOzon.
        Location row = location("{infos: [{typegroup: 'lueb'}]}");
        row.setAdditionalProperty("NAME", "München/Lothstraße");
        row.setAdditionalProperty("DATA", new AirQualityDataOzon("Luftqualität", "München", null, ozone, "00ff00", null));
        return row;
    }

    private MainActivity start(Intent intent) {
        // setClass keeps the caller's extras and sets the component to MainActivity.
        controller = Robolectric.buildActivity(MainActivity.class, intent.setClass(context, MainActivity.class)).setup();
        return controller.get();
    }

    private void storeMuenchenAndNuernberg() {
        // Both places get a forest fire station id, and München comes first, so it takes page 0.
        LocationConfig muenchen = new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0);
        muenchen.setForestFireStationId("1262");
        LocationConfig nuernberg = new LocationConfig("809564000", "Nürnberg", "Stadt Nürnberg, Mittelfranken", 49.4539, 11.0775, 1);
        nuernberg.setForestFireStationId("3668");
        Host.store(muenchen, nuernberg);
    }

    /** Waits until the first pages show their widgets (the pager keeps the neighbour page ready). */
    private static void waitForPages(MainActivity activity, int count) {
        Host.waitFor(() -> {
            ViewPager pager = activity.findViewById(R.id.pager);
            // The pager must already hold at least count page views; the neighbour page counts
            // too.
            if (pager == null || pager.getChildCount() < count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                if (!shown(find(page(activity, i), Dashboard.class).get(0))) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Whether the dashboard holds its widgets and each widget list has laid out all its rows. */
    public static boolean shown(View dashboard) {
        // A dashboard with no widgets is not shown.
        if (((ViewGroup) dashboard).getChildCount() == 0) {
            return false;
        }
        for (RecyclerView list : find(dashboard, RecyclerView.class)) {
            // Every list needs an adapter and at least as many child views as items. For example,
            // two items with one laid-out row give false.
            if (list.getAdapter() == null || list.getChildCount() < list.getAdapter().getItemCount()) {
                return false;
            }
        }
        return true;
    }

    /** The page view of the place at this position. */
    private static View page(MainActivity activity, int position) {
        return pageContainer(activity, position).getView();
    }

    private static DashboardPageFragment pageFragment(MainActivity activity, int position) {
        // The page fragment is a child of the container fragment, placed in fragment_container.
        return (DashboardPageFragment) pageContainer(activity, position).getChildFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    private static Fragment pageContainer(MainActivity activity, int position) {
        // The pager fragment sits in content_frame, and its children are cast to
        // DashboardPageContainerFragment and matched by order number. If none matches, the test
        // fails.
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
            if (((DashboardPageContainerFragment) fragment).getData().getOrderNum() == position) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A match is not searched further, so a view of the same type inside a match is not
        // returned.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static List<Class<?>> widgetClasses(View page) {
        Dashboard dashboard = find(page, Dashboard.class).get(0);
        List<Class<?>> classes = new ArrayList<>();
        // Only the dashboard's direct children, in their order.
        for (int i = 0; i < dashboard.getChildCount(); i++) {
            classes.add(dashboard.getChildAt(i).getClass());
        }
        return classes;
    }

    /** The texts shown in this view, in order (titles, then each row's two lines). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(view, TextView.class)) {
            // Hidden and empty text views are skipped, so the list holds only what the user can
            // read.
            if (text.getVisibility() == View.VISIBLE && text.getText().length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private String s(int id, Object... args) {
        // The arguments are passed to getString as format arguments.
        return context.getString(id, args);
    }

    private String stufe(int level, int max) {
        // For example, stufe(2, 4) formats dashboard_stufe with "2" and "4".
        return s(R.string.dashboard_stufe, String.valueOf(level), String.valueOf(max));
    }
}
