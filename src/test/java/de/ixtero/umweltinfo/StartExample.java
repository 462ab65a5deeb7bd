package de.ixtero.umweltinfo;

import static de.ixtero.umweltinfo.fragments.DashboardPagerFragmentTest.shown;
import static de.ixtero.umweltinfo.fragments.DashboardPagerFragmentTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.activities.UmweltAktuellSplash;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.net.LocationSearchCallback;
import de.ixtero.umweltinfo.net.LocationSearchManager;
import de.ixtero.umweltinfo.net.ProcessLocationSearchCallback;
import de.ixtero.umweltinfo.net.ProcessLocationSearchManager;
import de.ixtero.umweltinfo.net.rest.data2.locations.LocationSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.ProzessLocationSearchResult;
import de.ixtero.umweltinfo.widgets.dashboard.Dashboard;
import de.ixtero.umweltinfo.widgets.dashboard.GroupTitleWidget;

/**
 * The start of the app under Robolectric (the README's start command; not run by `mvn test`):
 * starts the appservice stand-in, stores three places as the settings do (search by name, the
 * place's stations, its first air-quality and water-level station chosen), launches the splash,
 * lets it hand over to MainActivity and prints what the dashboard shows on each place's page.
 *
 *     mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        System.out.println("appservice stand-in at " + Host.startAppService());
        // the places come from an earlier session, so the first steps are done
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("FIRSTSTART", false).commit();
        String[] names = {"München", "Regensburg", "Garmisch"};
        for (int i = 0; i < names.length; i++) {
            storePlace(names[i], i);
        }

        Activity splash = Robolectric.buildActivity(UmweltAktuellSplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.pager);
        Host.waitFor(() -> tabs.getTabCount() == names.length);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            pager.setCurrentItem(i, false);
            int position = i;
            Host.waitFor(() -> dashboard(pager, position) != null && shown(dashboard(pager, position)));
            System.out.println();
            System.out.println(tabs.getTabAt(i).getText());
            print(dashboard(pager, i));
        }
    }

    /** Stores the first hit of a name search with its stations, as adding a place in the settings does. */
    private void storePlace(String name, int order) {
        AtomicReference<LocationSearchResult> hits = new AtomicReference<>();
        LocationSearchManager.getInstance().loadLocationSearchResults(new LocationSearchCallback() {
            @Override public void onRestResults(boolean gpsSearch, int networkState, LocationSearchResult result) {
                hits.set(result);
            }
            @Override public boolean isServiceDestroyed() {
                return false;
            }
        }, name);
        Host.waitFor(() -> hits.get() != null);
        LocationConfig place = new LocationConfig((de.ixtero.umweltinfo.net.rest.data2.locations.List)
                hits.get().getResult().getList().get(0), order);

        AtomicReference<ProzessLocationSearchResult> stations = new AtomicReference<>();
        ProcessLocationSearchManager.getInstance().loadProcessLocationResults(new ProcessLocationSearchCallback() {
            @Override public void onRestResults(int networkState, ProzessLocationSearchResult result) {
                stations.set(result);
            }
            @Override public boolean isServiceDestroyed() {
                return false;
            }
        }, place);
        Host.waitFor(() -> stations.get() != null);
        de.ixtero.umweltinfo.net.rest.data2.processlocation.List near =
                (de.ixtero.umweltinfo.net.rest.data2.processlocation.List) stations.get().getResult().getList().get(0);
        place.setForestFireStationId(near.getWbiStation().getId());
        if (!near.getLuebStations().isEmpty()) {
            near.getLuebStations().get(0).setActive(true);
            place.getChoosenLuebStations().add(near.getLuebStations().get(0));
        }
        if (!near.getHndStations().isEmpty()) {
            near.getHndStations().get(0).setActive(true);
            place.getChoosenHndStations().add(near.getHndStations().get(0));
        }

        Host.store(place);
    }

    /** The widget list on the page of the place at this position, once the page is there. */
    private static Dashboard dashboard(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.locationtitle);
            CharSequence name = ((TabLayout) pager.getRootView().findViewById(R.id.tabLayout)).getTabAt(position).getText();
            if (title != null && name.equals(title.getText())) {
                return pager.getChildAt(i).findViewById(R.id.dashboard);
            }
        }
        return null;
    }

    /** One line per group title and widget title, one indented line per row ("text – text"). */
    private static void print(Dashboard dashboard) {
        for (int i = 0; i < dashboard.getChildCount(); i++) {
            View widget = dashboard.getChildAt(i);
            if (widget instanceof GroupTitleWidget) {
                System.out.println("  " + String.join(" ", texts(widget)));
                continue;
            }
            RecyclerView rows = widget.findViewById(android.R.id.list);
            System.out.println("    " + String.join(" – ", texts(widget.findViewById(R.id.titlebarlayout))));
            for (int row = 0; row < rows.getChildCount(); row++) {
                System.out.println("      " + String.join(" – ", texts(rows.getChildAt(row))));
            }
        }
    }
}
