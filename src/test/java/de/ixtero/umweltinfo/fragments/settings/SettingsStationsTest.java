/*
 * Robolectric tests of choosing measuring stations (Lueb and Hnd) for a place in the settings
 * screens. setUp asks ProcessLocationSearchManager for the stations around a place, stores them on
 * that place, then opens the place and its second tab in SettingsSplitActivity. The tests open a
 * station screen with openStations, find rows by their shown name with row, and flip their
 * switches with toggle. They then read the stored place back through
 * SettingsMainFragmentTest.stored until the chosen-station lists match. Every wait goes through
 * Host.waitFor, because the lists, fragments and stored writes change asynchronously.
 */
package de.ixtero.umweltinfo.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.net.ProcessLocationSearchCallback;
import de.ixtero.umweltinfo.net.ProcessLocationSearchManager;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.List;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.ProzessLocationSearchResult;
import de.ixtero.umweltinfo.widgets.LuebStationListItemView;
import de.ixtero.umweltinfo.widgets.LuebStationListItemView_;
import de.ixtero.umweltinfo.widgets.WaterListItemView;
import de.ixtero.umweltinfo.widgets.WaterListItemView_;

@RunWith(RobolectricTestRunner.class)
public class SettingsStationsTest {

    private SettingsSplitActivity activity;
    private int placeId;

    @Before
    public void setUp() throws Exception {
        Host.startAppService();
        // München with the stations the service names for it, as adding a place stores them
        LocationConfig place = new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0);
        // The callback may run on another thread, so the result is handed over in an
        // AtomicReference that waitFor checks.
        AtomicReference<List> stations = new AtomicReference<>();
        ProcessLocationSearchManager.getInstance().loadProcessLocationResults(new ProcessLocationSearchCallback() {
            @Override
            public void onRestResults(int networkState, ProzessLocationSearchResult result) {
                // Only the first list of the result is used; an empty result would fail here.
                stations.set(result.getResult().getList().get(0));
            }

            @Override
            public boolean isServiceDestroyed() {
                return false;
            }
        }, place);
        Host.waitFor(() -> stations.get() != null);
        // Both station lists are set before storing, so the stored place offers them on the
        // station screens.
        place.setAllLuebStations(stations.get().getLuebStations());
        place.setAllHndStations(stations.get().getHndStations());
        Host.store(place);
        // The id is read after Host.store, which gives the place the id that stored later looks it
        // up by.
        placeId = place.getId();

        activity = Robolectric.buildActivity(SettingsSplitActivity.class).setup().get();
        // Index 0 is the only place stored in setUp.
        SettingsMainFragmentTest.openPlace(activity, 0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The forest_fire switch showing checked is the sign that the second tab's content has
        // loaded.
        Host.waitFor(() -> activity.findViewById(R.id.forest_fire) != null
                && ((CompoundButton) activity.findViewById(R.id.forest_fire)).isChecked());
    }

    /** Opens the station screen by its button and waits for its rows. */
    private RecyclerView openStations(int button, Class<? extends AbsSettingsFragment> screen) {
        activity.findViewById(button).performClick();
        // Both the fragment type and its view are awaited, since the fragment switch is not
        // immediate.
        Host.waitFor(() -> screen.isInstance(activity.getContentFragment()) && activity.getContentFragment().getView() != null);
        RecyclerView list = activity.getContentFragment().getView().findViewById(R.id.location_list);
        // Rows are filled in after the screen appears, so the list is awaited until it has
        // children.
        Host.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** The row showing the station name, by its switch text. */
    private View row(RecyclerView list, String name) {
        // Only rows the RecyclerView has laid out as children are searched; a row that is not laid
        // out is reported as not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.my_switch_text)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private void toggle(View row) {
        row.findViewById(R.id.my_switch).performClick();
    }

    @Test
    public void addsAndRemovesLuebStations() {
        RecyclerView list = openStations(R.id.lueb_select, SettingsAddLuebStationFragment.class);
        // Before any filter is chosen the list shows one row.
        assertEquals(1, list.getChildCount());
        activity.getContentFragment().getView().findViewById(R.id.filter_verkehr).performClick();
        Host.waitFor(() -> true);
        toggle(row(list, "München/Landshuter Allee"));
        // stored waits until exactly one Lueb station is chosen, then returns the place; "DEBY115"
        // is the id the service gives that station.
        assertEquals("DEBY115", SettingsMainFragmentTest.stored(placeId, c -> c.getChoosenLuebStations().size() == 1)
                .getChoosenLuebStations().get(0).getId());

        activity.onBackPressed();
        // Going back returns to the city screen, whose lueb_layout shows each chosen station as a
        // LuebStationListItemView.
        Host.waitFor(() -> activity.getContentFragment() instanceof SettingsCityFragment);
        ViewGroup chosen = activity.findViewById(R.id.lueb_layout);
        Host.waitFor(() -> chosen.getChildAt(0) instanceof LuebStationListItemView);
        assertEquals(1, chosen.getChildCount());

        list = openStations(R.id.lueb_select, SettingsAddLuebStationFragment.class);
        activity.getContentFragment().getView().findViewById(R.id.filter_verkehr).performClick();
        Host.waitFor(() -> true);
        // Flipping the same row again removes the station, so the chosen list must become empty.
        toggle(row(list, "München/Landshuter Allee"));
        SettingsMainFragmentTest.stored(placeId, c -> c.getChoosenLuebStations().isEmpty());
    }

    @Test
    public void addsAndRemovesHndStations() {
        RecyclerView list = openStations(R.id.water_levels_select, SettingsAddHndStationFragment.class);
        // One row shows first; the far distance filter widens the list to two rows.
        assertEquals(1, list.getChildCount());
        activity.getContentFragment().getView().findViewById(R.id.distanceFilter_far).performClick();
        Host.waitFor(() -> list.getChildCount() == 2);
        toggle(row(list, "Fürstenfeldbruck"));
        assertEquals("16607001", SettingsMainFragmentTest.stored(placeId, c -> c.getChoosenHndStations().size() == 1)
                .getChoosenHndStations().get(0).getPgnr());

        activity.onBackPressed();
        ViewGroup chosen = activity.findViewById(R.id.hndLayout);
        Host.waitFor(() -> chosen.getChildAt(0) instanceof WaterListItemView);

        RecyclerView again = openStations(R.id.water_levels_select, SettingsAddHndStationFragment.class);
        activity.getContentFragment().getView().findViewById(R.id.distanceFilter_far).performClick();
        Host.waitFor(() -> again.getChildCount() == 2);
        // The reopened list must show the chosen station with its switch on.
        assertTrue(((CompoundButton) row(again, "Fürstenfeldbruck").findViewById(R.id.my_switch)).isChecked());
        toggle(row(again, "Fürstenfeldbruck"));
        SettingsMainFragmentTest.stored(placeId, c -> c.getChoosenHndStations().isEmpty());
    }

    @Test
    public void chosenStationSwitchedOffStaysInactiveAndItsRowTapChangesNothing() {
        toggle(row(openStations(R.id.lueb_select, SettingsAddLuebStationFragment.class), "München/Johanneskirchen"));
        activity.onBackPressed();
        ViewGroup chosen = activity.findViewById(R.id.lueb_layout);
        Host.waitFor(() -> chosen.getChildAt(0) instanceof LuebStationListItemView);
        // Switching off a chosen station on the city screen keeps it in the list and only marks it
        // inactive, as the condition below requires.
        toggle(chosen.getChildAt(0));
        SettingsMainFragmentTest.stored(placeId, c -> c.getChoosenLuebStations().size() == 1
                && !c.getChoosenLuebStations().get(0).isActive());

        // the place opened anew shows the station off; a tap on its row (not its switch) changes nothing
        activity.onBackPressed();
        // Opening the place anew rebuilds the views, so the switch state now comes from storage.
        SettingsMainFragmentTest.openPlace(activity, 0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Host.waitFor(() -> activity.findViewById(R.id.lueb_layout) != null
                && ((ViewGroup) activity.findViewById(R.id.lueb_layout)).getChildAt(0) instanceof LuebStationListItemView);
        View row = ((ViewGroup) activity.findViewById(R.id.lueb_layout)).getChildAt(0);
        assertFalse(((CompoundButton) row.findViewById(R.id.my_switch)).isChecked());
        // A click on the row itself, not on its switch, must leave the stored station inactive.
        row.performClick();
        assertFalse(SettingsMainFragmentTest.stored(placeId, c -> true).getChoosenLuebStations().get(0).isActive());
    }

    @Test
    public void generatedStationRowsHoldTheirLayoutOnce() {
        // Equal child counts show that each generated row class does not inflate its layout twice
        // compared with the plain build.
        assertEquals(WaterListItemView.build(activity).getChildCount(), WaterListItemView_.build(activity).getChildCount());
        assertEquals(LuebStationListItemView.build(activity).getChildCount(),
                LuebStationListItemView_.build(activity).getChildCount());
    }
}
