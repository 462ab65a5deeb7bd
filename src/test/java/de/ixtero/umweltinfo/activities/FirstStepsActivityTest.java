/*
 * Checks the button of the FirstStepsActivity tutorial in its two modes. start() builds the
 * activity with or without the first-start extra, and button() finds a page's button through the
 * fragment tag the pager adapter gives it. On first start the last page's button leads on to the
 * settings and keeps the tutorial open; opened from the menu, the first page's button closes it.
 */
package de.ixtero.umweltinfo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.ixtero.umweltinfo.R;

@RunWith(RobolectricTestRunner.class)
public class FirstStepsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void onFirstStartTheLastPageLeadsToTheSettings() {
        FirstStepsActivity activity = start(true);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The first-start tutorial has seven pages, and its first page offers to skip rather than
        // cancel.
        assertEquals(7, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(context.getString(R.string.firststeps_button_stepover), button(activity, 0).getText().toString());

        // Jumping without animation and then idling the main looper lets the pager create page 6's
        // fragment before button() looks it up.
        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idle();
        Button last = button(activity, 6);
        assertEquals(context.getString(R.string.firststeps_button_finished), last.getText().toString());
        last.performClick();
        assertEquals(SettingsSplitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The settings are started on top; the tutorial itself is not finished by this button.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void openedFromTheMenuTheButtonLeavesTheTutorial() {
        FirstStepsActivity activity = start(false);
        Button first = button(activity, 0);
        assertEquals(context.getString(R.string.firststeps_button_cancel), first.getText().toString());
        first.performClick();
        assertTrue(activity.isFinishing());
    }

    private FirstStepsActivity start(boolean firstStart) {
        Intent intent = new Intent(context, FirstStepsActivity.class);
        // The extra is only put for a first start, so its absence is what makes the activity
        // behave as opened from the menu.
        if (firstStart) {
            intent.putExtra(FirstStepsActivity.PARAMETER_FIRSTSTART, true);
        }
        return Robolectric.buildActivity(FirstStepsActivity.class, intent).setup().get();
    }

    /** The button of the page at this position (FragmentPagerAdapter tags its pages). */
    private static Button button(FirstStepsActivity activity, int position) {
        // Pages the pager has not created yet have no fragment under this tag, so the lookup
        // yields null and the call on it fails.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
                .getView().findViewById(R.id.firststeps_btn);
    }
}
