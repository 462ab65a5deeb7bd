/*
 * Checks that storing the default warning states overwrites push settings already changed: a heat
 * level, the pre-warning flag and the push switch are first set away from their defaults, then
 * after storeDefaultWarningStates every listed level, pre-warning and push must read their default
 * values. The preferences live in the Robolectric test application's context.
 */
package de.ixtero.umweltinfo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationPrefStoreTest {

    @Test
    public void defaultWarningStatesResetEveryPushSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // Heat is set to 2, so reading it back as 1 afterwards shows that the reset overwrote it.
        PushNotificationPrefStore.storePushWarningState(context, InfoWarninMaxLevels.HEAT.code(), 2);
        PushNotificationPrefStore.storePushPreWarning(context, false);
        PushNotificationPrefStore.storePushEnabled(context, true);

        PushNotificationPrefStore.storeDefaultWarningStates(context);

        for (InfoWarninMaxLevels level : new InfoWarninMaxLevels[]{InfoWarninMaxLevels.ALL_WEATHER,
                InfoWarninMaxLevels.WIND_STORM_HURRICANE, InfoWarninMaxLevels.THUNDERSTORM_HAIL,
                InfoWarninMaxLevels.WIND_STORM_LAKE, InfoWarninMaxLevels.SHOWER_CONTINUOUS_RAIN,
                InfoWarninMaxLevels.STRONG_SNOWFALL_WIND_DISPERSAL, InfoWarninMaxLevels.GLAZE_ICE,
                InfoWarninMaxLevels.SEVERE_FROST, InfoWarninMaxLevels.HEAT,
                InfoWarninMaxLevels.HIGH_ULTRA_VIOLET_RADIATION, InfoWarninMaxLevels.HIGH_WATER,
                InfoWarninMaxLevels.HIGH_OZON}) {
            // The expected state is min(1, maxLevel): a level whose maxLevel were 0 must read 0
            // and any other must read 1. The level's name labels the failing case.
            assertEquals(level.name(), Math.min(1, level.maxLevel()),
                    PushNotificationPrefStore.loadPushWarningState(context, level.code()));
        }
        assertTrue(PushNotificationPrefStore.loadPushPreWarning(context));
        assertFalse(PushNotificationPrefStore.loadPushEnabled(context));
    }
}
