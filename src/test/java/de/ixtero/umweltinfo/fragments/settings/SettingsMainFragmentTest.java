/*
 * Robolectric tests of the settings list of stored places and its split screen. setUp stores
 * München and Nürnberg in that order and opens SettingsSplitActivity. The tests then reorder,
 * swipe, undo, delete in edit mode, add up to five places, and check the dashboard that
 * MainActivity rebuilds after a change. stored and openPlace are static because the other settings
 * tests read places back and open a place's screen through them. Tablet cases use a landscape
 * configuration where the list sits left and the place's screen right.
 */
package de.ixtero.umweltinfo.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.fragments.DashboardPagerFragment;
import de.ixtero.umweltinfo.helper.AdvancedItemTouchHelper;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.widgets.SettingsLocationListItemView;
import de.ixtero.umweltinfo.widgets.SettingsLocationListItemView_;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainFragmentTest {

    private SettingsSplitActivity activity;
    /**
     * The last constructor argument is the order: München 0 and Nürnberg 1. That order is the one
     * listsMyPlacesInOrder and reordersPlacesByDrag expect.
     */
    private LocationConfig munich;
    private LocationConfig nuremberg;

    @Before
    public void setUp() throws Exception {
        Host.startAppService();
        munich = new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0);
        nuremberg = new LocationConfig("809564000", "Nürnberg", "Stadt Nürnberg, Mittelfranken", 49.4539, 11.0775, 1);
        Host.store(munich, nuremberg);
        activity = Robolectric.buildActivity(SettingsSplitActivity.class).setup().get();
    }

    /** Reads the stored place back through LocationConfigHelper until it meets the condition. */
    static LocationConfig stored(int id, Predicate<LocationConfig> condition) {
        AtomicReference<LocationConfig> seen = new AtomicReference<>();
        Host.waitFor(() -> {
            // A fresh latch is made on each poll, because a latch counts down only once.
            CountDownLatch read = new CountDownLatch(1);
            LocationConfigHelper.getLocationConfig(RuntimeEnvironment.getApplication(), id, c -> {
                seen.set(c);
                read.countDown();
            });
            try {
                // This blocks until the callback has run, so seen holds the result of this poll's
                // read and not of an earlier one.
                read.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return condition.test(seen.get());
        });
        // Returns the last value read, which is null when the condition waited for a deletion.
        return seen.get();
    }

    /** Taps the place's row in the list; its settings open. */
    static SettingsCityFragment openPlace(SettingsSplitActivity activity, int position) {
        // The position must be below the child count before the row at that position can be
        // clicked.
        Host.waitFor(() -> activity.findViewById(R.id.myLocationsRecycler) != null
                && ((RecyclerView) activity.findViewById(R.id.myLocationsRecycler)).getChildCount() > position);
        ((RecyclerView) activity.findViewById(R.id.myLocationsRecycler)).getChildAt(position).performClick();
        Host.waitFor(() -> activity.getContentFragment() instanceof SettingsCityFragment);
        return (SettingsCityFragment) activity.getContentFragment();
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.myLocationsRecycler);
        // Both stored places must be laid out as rows before a test touches them.
        Host.waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /** The drag and swipe callback of the list, which the gestures would drive. */
    private static AdvancedItemTouchHelper touchCallback(RecyclerView list) {
        // The first item decoration is taken to be the list's ItemTouchHelper, and its private
        // mCallback field is read by reflection. Another decoration at index 0, or a renamed
        // field, breaks this.
        return ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
    }

    @Test
    public void listsMyPlacesInOrder() {
        RecyclerView list = list();
        assertEquals("München", ((TextView) list.getChildAt(0).findViewById(R.id.itemLocationName)).getText().toString());
        assertEquals("Stadt Nürnberg, Mittelfranken", ((TextView) list.getChildAt(1).findViewById(R.id.itemCountyName)).getText().toString());
    }

    @Test
    public void reordersPlacesByDrag() {
        RecyclerView list = list();
        Commons.dataChanged = false;

        // onMove is called directly with the holders at 0 and 1, as a drag from the first row onto
        // the second would.
        touchCallback(list).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // The drag is ended by an ACTION_UP before the stored order is checked.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        // After the swap, München goes from order 0 to 1 and Nürnberg from 1 to 0.
        assertEquals(1, stored(munich.getId(), c -> c.getOrderNum() == 1).getOrderNum());
        assertEquals(0, stored(nuremberg.getId(), c -> c.getOrderNum() == 0).getOrderNum());
        assertTrue(Commons.dataChanged);
    }

    @Test
    public void swipedPlacesGoAndTheLastComesBackByUndo() {
        RecyclerView list = list();
        AdvancedItemTouchHelper callback = touchCallback(list);
        callback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // The test waits for one row before the second swipe, so position 0 is then Nürnberg.
        Host.waitFor(() -> list.getChildCount() == 1);
        callback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // the list empties: hidden, nothing to edit (its views touched on the main thread)
        Host.waitFor(() -> list.getVisibility() == View.GONE && !activity.findViewById(R.id.editLocationButton).isEnabled());
        // Both swiped places are deleted from the store, not just hidden.
        assertNull(stored(munich.getId(), c -> c == null));
        assertNull(stored(nuremberg.getId(), c -> c == null));

        // Undo restores only the last swiped place, Nürnberg, and shows the list again.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Host.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("Nürnberg", ((TextView) list.getChildAt(0).findViewById(R.id.itemLocationName)).getText().toString());
        assertEquals("Nürnberg", stored(nuremberg.getId(), c -> c != null).getWzName());
        assertTrue(activity.findViewById(R.id.editLocationButton).isEnabled());
    }

    @Test
    public void addingStopsAtFivePlacesAndThePushSettingsStayOnScreen() {
        list();
        assertTrue(activity.findViewById(R.id.addLocationButton).isEnabled());
        // Three more places with orders 2, 3 and 4 bring the count to five.
        Host.store(new LocationConfig("809563000", "Fürth", "Stadt Fürth, Mittelfranken", 49.4771, 10.9887, 2),
                new LocationConfig("809362000", "Regensburg", "Stadt Regensburg, Oberpfalz", 49.0134, 12.1016, 3),
                new LocationConfig("809180117", "Garmisch-Partenkirchen", "Landkreis Garmisch-Partenkirchen, Oberbayern", 47.4921, 11.0958, 4));
        // A new activity is built, so its list loads all five stored places.
        activity = Robolectric.buildActivity(SettingsSplitActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.myLocationsRecycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // At five places adding is disabled, while editing stays possible.
        assertFalse(activity.findViewById(R.id.addLocationButton).isEnabled());
        assertTrue(activity.findViewById(R.id.editLocationButton).isEnabled());

        // the list scrolls in the room left; the buttons below it stay on the phone's screen
        View push = activity.findViewById(R.id.pushNotifyButton);
        Rect onScreen = new Rect();
        // getGlobalVisibleRect returns true with a non-empty rectangle only when part of the push
        // button lies on the screen.
        assertTrue(push.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty());
        // editing reaches every row, also those scrolled out of the room
        activity.findViewById(R.id.editLocationButton).performClick();
        // The fifth row shows its move icon in edit mode, even though it lies below the visible
        // part of the list.
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.moveItemIcon).getVisibility());
        push.performClick();
        Host.waitFor(() -> activity.getContentFragment() instanceof SettingsPushFragment);
    }

    @Test
    public void addedPlaceComesLast() {
        list();
        activity.findViewById(R.id.addLocationButton).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.search_string) != null);
        ((ListView) activity.findViewById(R.id.location_list)).performItemClick(
                SettingsAddLocationFragmentTest.searchHit(activity, "Fürth"), 0, 0);
        // Choosing the hit opens its city screen; back then returns to the list, which must hold
        // three places.
        Host.waitFor(() -> activity.getContentFragment() instanceof SettingsCityFragment);

        activity.onBackPressed();
        Host.waitFor(() -> activity.findViewById(R.id.myLocationsRecycler) != null
                && ((RecyclerView) activity.findViewById(R.id.myLocationsRecycler)).getAdapter().getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.myLocationsRecycler);
        list.scrollToPosition(2); // the phone's list shows two rows above the buttons and scrolls
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Fürth", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemLocationName)).getText().toString());
    }

    @Test
    public void deletesMarkedPlacesInEditMode() {
        RecyclerView list = list();
        activity.findViewById(R.id.editLocationButton).performClick();
        // While edit mode is on, the button reads the stop label; after the deletion it reads the
        // edit label again.
        assertEquals(activity.getString(R.string.settings_button_editstop),
                ((TextView) activity.findViewById(R.id.editLocationButtonText)).getText().toString());
        list.getChildAt(1).findViewById(R.id.editCheckbox).performClick();

        // clickMenuItem returns true only when the action mode handled the delete item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.actionmode_delete_locations));

        // Only the unmarked row, München, remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(stored(nuremberg.getId(), c -> c == null));
        assertEquals("München", stored(munich.getId(), c -> c != null).getWzName());
        assertEquals(activity.getString(R.string.settings_button_edit),
                ((TextView) activity.findViewById(R.id.editLocationButtonText)).getText().toString());
    }

    @Test
    public void leavingAfterAChangeRebuildsTheDashboard() {
        // FIRSTSTART is set to false before MainActivity is built. The fragment in content_frame
        // is kept to be compared with later.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("FIRSTSTART", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment dashboard = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Commons.dataChanged = false;
        // The menu item starts SettingsSplitActivity for a result.
        assertTrue(main.onMenuItemClick(new RoboMenuItem(R.id.mylocations)));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingsSplitActivity.class.getName(), intent.getComponent().getClassName());

        // left without a change: the dashboard stays
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        Host.waitFor(() -> true);
        assertSame(dashboard, main.getSupportFragmentManager().findFragmentById(R.id.content_frame));

        // a place swiped away, then left while "Ort gelöscht" still shows: the dashboard is built anew without it
        main.onMenuItemClick(new RoboMenuItem(R.id.mylocations));
        intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The settings activity is built from the intent MainActivity started, as the real return
        // path would be.
        ActivityController<SettingsSplitActivity> settings = Robolectric.buildActivity(SettingsSplitActivity.class, intent).setup();
        activity = settings.get();
        RecyclerView list = list();
        touchCallback(list).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // The deletion is already stored while the undo snackbar is still shown.
        assertNull(stored(munich.getId(), c -> c == null));
        Host.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The controller runs the remaining lifecycle steps, so the activity is destroyed before
        // the result comes back.
        settings.pause().stop().destroy(); // the snackbar goes with the window
        // The result is again RESULT_CANCELED, so the rebuild must follow from the deletion and
        // not from the result code.
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        Host.waitFor(() -> true);
        // Leaving while the snackbar showed does not undo the deletion.
        assertNull(stored(munich.getId(), c -> c == null));
        Fragment rebuilt = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(rebuilt instanceof DashboardPagerFragment);
        assertNotSame(dashboard, rebuilt);
        // The new dashboard has one tab, for the only place left, Nürnberg.
        Host.waitFor(() -> ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 1);
        assertEquals("Nürnberg", ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).getText());
    }

    /**
     * The landscape tablet splits the screen: SettingsMainFragment fills the left frame, and the
     * right frame starts with SettingsEmptyFragment as the content fragment.
     */
    @Test
    // a tablet's height: "sw600dp-land" alone gives a 320dp high screen, where the buttons leave the list no room
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void tabletShowsListLeftAndEmptyPageRight() {
        list();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.left_frame_layout) instanceof SettingsMainFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SettingsEmptyFragment);
        assertTrue(activity.getContentFragment() instanceof SettingsEmptyFragment);
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void tabletKeepsThePlaceShownWhenAnotherIsDeleted() {
        RecyclerView list = list();
        // München is opened on the right; Nürnberg, row 1, is then marked and deleted.
        SettingsCityFragment shown = openPlace(activity, 0);
        activity.findViewById(R.id.editLocationButton).performClick();
        list.getChildAt(1).findViewById(R.id.editCheckbox).performClick();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.actionmode_delete_locations));
        assertNull(stored(nuremberg.getId(), c -> c == null));
        Host.waitFor(() -> list.getChildCount() == 1);
        // The right pane keeps the same fragment instance and does not reopen or clear it.
        assertSame(shown, activity.getContentFragment());
        assertSame(shown, activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout));
    }

    @Test
    // a tablet's height: "sw600dp-land" alone gives a 320dp high screen, where the third row is not laid out
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void tabletSelectsTheAddedPlaceAndEmptiesTheRightWhenItIsDeleted() {
        RecyclerView list = list();
        activity.findViewById(R.id.addLocationButton).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.search_string) != null);
        ((ListView) activity.findViewById(R.id.location_list)).performItemClick(
                SettingsAddLocationFragmentTest.searchHit(activity, "Fürth"), 0, 0);
        // After the add, the new third row is selected and its city screen fills the right frame.
        Host.waitFor(() -> activity.getContentFragment() instanceof SettingsCityFragment
                && list.getChildCount() == 3 && list.getChildAt(2).isSelected());
        assertSame(activity.getContentFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout));

        activity.findViewById(R.id.editLocationButton).performClick();
        // The place now shown is marked and deleted.
        list.getChildAt(2).findViewById(R.id.editCheckbox).performClick();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.actionmode_delete_locations));
        Host.waitFor(() -> list.getChildCount() == 2);
        // Deleting the shown place leaves no content fragment and an empty right frame.
        assertNull(activity.getContentFragment());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout));
    }

    @Test
    public void generatedPlaceRowHoldsItsLayoutOnce() {
        // Child counts of the row built both ways must match, so the row's layout is added only
        // once.
        assertEquals(SettingsLocationListItemView.build(activity).getChildCount(),
                SettingsLocationListItemView_.build(activity).getChildCount());
    }
}
