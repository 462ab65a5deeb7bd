/*
 * Robolectric tests of one place's settings screen. setUp stores München, opens its row through
 * SettingsMainFragmentTest.openPlace and clears Commons.dataChanged. Each test then flips switches
 * on the warning tab or the information tab. It reads the place back through
 * SettingsMainFragmentTest.stored until the change is saved, and checks that the flag was set
 * again.
 */
package de.ixtero.umweltinfo.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.fragments.SettingsInformationFragment;
import de.ixtero.umweltinfo.fragments.SettingsWarningFragment;
import de.ixtero.umweltinfo.helper.Commons;

@RunWith(RobolectricTestRunner.class)
public class SettingsCityFragmentTest {

    private SettingsSplitActivity activity;
    private int placeId;

    @Before
    public void setUp() throws Exception {
        Host.startAppService();
        LocationConfig place = new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0);
        Host.store(place);
        // The id is read after Host.store, so that stored() can look the place up by it later.
        placeId = place.getId();
        activity = Robolectric.buildActivity(SettingsSplitActivity.class).setup().get();
        SettingsMainFragmentTest.openPlace(activity, 0);
        Commons.dataChanged = false;
    }

    /** The switch once the tab has shown the stored state of the place (on: listeners set). */
    private CompoundButton switchShowingOn(int id) {
        // The test waits for the switch to exist and to show on. Only then does its click turn it
        // off as a user change, which the stored value must reflect.
        Host.waitFor(() -> activity.findViewById(id) != null && ((CompoundButton) activity.findViewById(id)).isChecked());
        return activity.findViewById(id);
    }

    @Test
    public void warningTypesAreStoredInThePlace() {
        assertEquals(activity.getString(R.string.warnings), ((TabLayout) activity.findViewById(R.id.tab_layout))
                .getTabAt(0).getCustomView().<android.widget.TextView>findViewById(R.id.textView).getText().toString());
        // The heat switch goes from on to off, and the weather map switch is clicked on.
        switchShowingOn(R.id.heat).performClick();
        ((CompoundButton) activity.findViewById(R.id.weather_map_sw)).performClick();

        // The test waits until warning key "h" reads false. "weather" and "gh" are checked on that
        // same read.
        LocationConfig place = SettingsMainFragmentTest.stored(placeId, c -> !c.getConfigurationWarning("h"));
        assertTrue(place.getConfigurationWarning("weather"));
        assertTrue(place.getConfigurationWarning("gh"));
        assertTrue(Commons.dataChanged);
    }

    @Test
    public void infoTypesPollenAndForestFireAreStoredInThePlace() {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The information tab is selected first, because its switches live on that page.
        switchShowingOn(R.id.forest_fire).performClick();
        ((CompoundButton) activity.findViewById(R.id.birch_tree)).performClick();

        LocationConfig place = SettingsMainFragmentTest.stored(placeId, c -> !c.getConfigurationInfo("wbi"));
        assertTrue(place.getConfigurationInfo("po7004"));
        assertTrue(Commons.dataChanged);
    }

    @Test
    public void leavingThePlaceTakesItsTabPagesAlong() {
        // Only awaited, so the tab pages exist before the back press removes them.
        switchShowingOn(R.id.heat);
        activity.onBackPressed();
        Host.waitFor(() -> activity.getContentFragment() instanceof SettingsMainFragment);
        // After going back, no warning or information page may remain in the activity's fragment
        // manager.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment.toString(), fragment instanceof SettingsWarningFragment || fragment instanceof SettingsInformationFragment);
        }
    }
}
