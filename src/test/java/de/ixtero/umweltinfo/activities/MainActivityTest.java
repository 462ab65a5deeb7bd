/*
 * Robolectric tests that drive MainActivity through its first start, the navigation drawer, the
 * tablet menu dialog and a round trip to the settings, checking which screens get started and what
 * the dashboard shows. Every activity comes from start(), which always sets the splash flag and
 * records its controller so tearDown can take it through pause, stop and destroy. setUp calls
 * Host.startAppService() before each test. Every test that builds an activity, except the
 * first-start test, calls skipFirstStart() beforehand. The helpers walk the view tree, read menu
 * titles from the adapter, tap rows as they are laid out, and advance the main looper clock so
 * drawer slides can finish.
 */
package de.ixtero.umweltinfo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;
import de.ixtero.umweltinfo.database.AppMenuItem;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.dialogs.MenuDialog;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.InfoWarninMaxLevels;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;
import de.ixtero.umweltinfo.widgets.MenuListItemView;
import de.ixtero.umweltinfo.widgets.MenuListItemView_;
import de.ixtero.umweltinfo.widgets.dashboard.Dashboard;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Asset file names for menu positions 2 to 5, looked up as position - 2 in checkMenuScreen, so
     * their order must follow menuTitles from the third title on.
     */
    private static final String[] HTML_PAGES = {"about.html", "accessibility.html", "disclamer.html", "imprint.html"};

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by start() in the current test, including both activities of the
     * first-start test, so tearDown can end each of them.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.startAppService();
    }

    @After
    public void tearDown() {
        // Ends the activities in the order they were started, so none is left resumed when the
        // next test begins.
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void firstStartStoresPushDefaultsAndOpensFirstStepsOnlyOnce() {
        // No skipFirstStart here, so FIRSTSTART keeps whatever the fresh preferences hold, and
        // MainActivity is expected to treat this as the first start.
        MainActivity first = start();

        // getNextStartedActivity removes the intent it returns, so that intent cannot turn up
        // again in a later getNextStartedActivity call.
        Intent firstSteps = shadowOf(first).getNextStartedActivity();
        assertEquals(FirstStepsActivity.class.getName(), firstSteps.getComponent().getClassName());
        assertTrue(firstSteps.getBooleanExtra(FirstStepsActivity.PARAMETER_FIRSTSTART, false));
        // the default push levels are stored
        assertEquals(1, PushNotificationPrefStore.loadAllPushWarning(context).get(InfoWarninMaxLevels.HEAT.code()));
        // Commons.dataChanged is a static flag. It must still be false after the first start, and
        // it is checked again after the second start in this same test, so the order of these two
        // starts matters.
        assertFalse(Commons.dataChanged);

        // A second start in the same test sees whatever the first one stored, and it must start no
        // screen at all.
        MainActivity later = start();
        assertNull(shadowOf(later).getNextStartedActivity());
        // a start through the splash reloads the dashboard
        assertTrue(Commons.dataChanged);
    }

    @Test
    public void drawerListsTheSixEntriesAndEachOpensItsScreen() {
        // FIRSTSTART is written before the activity is built, so no first-steps intent sits among
        // the intents that the menu clicks are checked against.
        skipFirstStart();
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick(); // the menu button
        // The drawer slides open only as the shadow clock advances. Without settle, isDrawerOpen
        // would still report false.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        RecyclerView list = activity.findViewById(R.id.menulist);
        // The titles are compared in order, because checkMenuScreen maps each position to a fixed
        // screen.
        assertEquals(menuTitles(), titles(list));
        // Six rows: 0 opens the settings, 1 the first steps, and 2 to 5 the HTML pages. Each
        // started intent is read right after its click, so every row is matched with its own
        // intent.
        for (int i = 0; i < 6; i++) {
            click(list, i);
            checkMenuScreen(i, shadowOf(activity).getNextStartedActivity());
        }
        // After the clicks the drawer slides shut, which again needs the clock advanced before the
        // closed state can be seen.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /**
     * The sw600dp-land qualifiers select the tablet resources, where the page has a left and a
     * right fragment and the menu appears as a dialog fragment tagged "menu".
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onTabletsTheMenuIsADialogAndEachPageShowsWarningsBesideInfos() {
        skipFirstStart();
        LocationConfig muenchen = new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0);
        muenchen.setForestFireStationId("1262");
        Host.store(muenchen);
        MainActivity activity = start();
        // With one place stored, the tablet shows two Dashboard views that hold widgets: the
        // warnings on the left and the infos on the right, as the group titles checked next show.
        Host.waitFor(() -> widgetsShown(activity.getWindow().getDecorView()) == 2);
        assertEquals(context.getString(R.string.warnings),
                ((TextView) activity.findViewById(R.id.left_fragment).findViewById(R.id.grouptitle)).getText());
        assertEquals(context.getString(R.string.information),
                ((TextView) activity.findViewById(R.id.right_fragment).findViewById(R.id.grouptitle)).getText());

        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        // The dialog is added through the fragment manager and its view comes later, so the test
        // waits first for the tag and then for the view before reading the list.
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("menu") != null);
        MenuDialog dialog = (MenuDialog) activity.getSupportFragmentManager().findFragmentByTag("menu");
        Host.waitFor(() -> dialog.getView() != null);

        RecyclerView list = dialog.getView().findViewById(R.id.menulist);
        assertEquals(menuTitles(), titles(list));
        // Position 5 is the last row, so checkMenuScreen expects HtmlActivity loading
        // HTML_PAGES[3].
        click(list, 5);
        checkMenuScreen(5, shadowOf(activity).getNextStartedActivity());
        // After its row is tapped the dialog must go away, so the tag must disappear from the
        // fragment manager.
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("menu") == null);
    }

    @Test
    public void toolbarOpensSettingsAndReturningWithChangedDataRebuildsTheDashboard() {
        skipFirstStart();
        // A single place, so the pager shows exactly one tab and one dashboard.
        Host.store(new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0));
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        Host.waitFor(() -> tabs.getTabCount() == 1 && widgetsShown(activity.getWindow().getDecorView()) == 1);
        // Kept so the fragment in content_frame can be compared by identity after each return from
        // the settings.
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);

        Intent settings = openSettingsFromToolbar(activity);
        // returning without a change keeps the dashboard
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        // The condition holds at once, so this call is here for the work Host.waitFor lets run
        // before it checks, not to wait for any state.
        Host.waitFor(() -> true);
        assertSame(dashboard, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));

        // A second round trip, needed because the first result has already been delivered and its
        // intent consumed.
        settings = openSettingsFromToolbar(activity);
        // the settings add a place
        Host.store(new LocationConfig("809564000", "Nürnberg", "Stadt Nürnberg, Mittelfranken", 49.4539, 11.0775, 1));
        // The test sets the static flag itself before the result arrives. MainActivity must
        // rebuild the dashboard and clear the flag, as the following checks require.
        Commons.dataChanged = true;
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        // Two places now give two tabs and two dashboards that show widgets.
        Host.waitFor(() -> tabs.getTabCount() == 2 && widgetsShown(activity.getWindow().getDecorView()) == 2);
        assertNotSame(dashboard, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertFalse(Commons.dataChanged);
        // The place stored second appears as the second tab.
        assertEquals("Nürnberg", tabs.getTabAt(1).getText());
    }

    @Test
    public void generatedMenuRowHoldsItsLayoutOnce() {
        // Equal child counts mean the generated MenuListItemView_ holds no more copies of the row
        // layout than the plain build does.
        assertEquals(MenuListItemView.build(context).getChildCount(), MenuListItemView_.build(context).getChildCount());
    }

    /** The number of dashboard pages that show their widgets. */
    private static int widgetsShown(View view) {
        // A view counts as 1 when it is a Dashboard that has children. Because a Dashboard is also
        // a ViewGroup, the loop still descends into it. For example, a decor view holding two
        // filled Dashboards gives 2, and one filled and one empty Dashboard gives 1.
        int shown = view instanceof Dashboard && ((Dashboard) view).getChildCount() > 0 ? 1 : 0;
        // The instanceof test is part of the loop condition, so a leaf view ends the loop before
        // any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += widgetsShown(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    private Intent openSettingsFromToolbar(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only if the mylocations item was handled, and
        // handling it must start the settings for a result.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.mylocations, 0));
        // The intent-for-result is consumed here. Its intent is returned so that receiveResult can
        // later answer the same request.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsSplitActivity.class.getName(), settings.intent.getComponent().getClassName());
        return settings.intent;
    }

    /**
     * The screen the menu entry at this position opens; the HTML pages are shown from the assets.
     */
    private void checkMenuScreen(int position, Intent intent) {
        // Indexed by menu position, in the same order as menuTitles.
        Class<?>[] screens = {SettingsSplitActivity.class, FirstStepsActivity.class, HtmlActivity.class,
                HtmlActivity.class, HtmlActivity.class, HtmlActivity.class};
        assertEquals(screens[position].getName(), intent.getComponent().getClassName());
        // Positions 0 and 1 are not HTML pages, so for them only the started component is checked.
        if (position < 2) {
            return;
        }
        // The HtmlActivity is built from the very intent the menu sent, so its title and loaded
        // URL show what that intent asked for.
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        assertEquals(menuTitles().get(position), html.getSupportActionBar().getTitle());
        String url = "file:///android_asset/html/" + HTML_PAGES[position - 2];
        assertEquals(url, shadowOf((android.webkit.WebView) html.findViewById(R.id.html_text)).getLastLoadedUrl());
        try {
            // The asset URL prefix is stripped to get the asset path (html/...), and that path is
            // opened to show the page exists. An IOException becomes an AssertionError that names
            // the URL.
            context.getAssets().open(url.substring("file:///android_asset/".length())).close();
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    private List<String> menuTitles() {
        // This is the expected drawer order; checkMenuScreen's screens and HTML_PAGES line up with
        // these positions.
        return Arrays.asList(context.getString(R.string.title_mylocations), context.getString(R.string.title_firststeps),
                context.getString(R.string.title_about), context.getString(R.string.title_accessibility),
                context.getString(R.string.title_privacy), context.getString(R.string.title_impressum));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter items rather than from views, so rows not yet laid out are
        // counted too. The casts expect a BaseRecyclerListAdapter holding AppMenuItem entries.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((AppMenuItem) ((BaseRecyclerListAdapter<?>) list.getAdapter()).getItem(i)).getTitle());
        }
        return titles;
    }

    /** Taps the row at this position, as shown by the list. */
    private static void click(RecyclerView list, int position) {
        // RecyclerView only has view holders for rows it has laid out, so it scrolls first and
        // then waits until the row at this position has a holder.
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Checks that the row shows the title of its adapter item before tapping it, so the click
        // lands on the intended entry.
        assertEquals(titles(list).get(position), ((TextView) row.findViewById(R.id.menu_title)).getText().toString());
        row.performClick();
    }

    /** Lets the drawer finish its slide (the clock stands still under Robolectric until advanced). */
    private static void settle(DrawerLayout drawer) {
        // idleFor moves the shadow clock one second on and runs the tasks due by then.
        // computeScroll then steps the drawer's settling, and idle runs whatever that step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity start() {
        // setup() takes the activity through create, start, resume and visible. The splash flag is
        // always set here.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra(MainActivity.FROM_SPLASH_PARAMTER, true)).setup();
        started.add(controller);
        return controller.get();
    }

    private void skipFirstStart() {
        // commit() writes synchronously, so the value is stored before the next activity reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("FIRSTSTART", false).commit();
    }
}
