/*
 * Keeps the push-warning settings in one private SharedPreferences group: an int threshold per
 * warning category, keyed by that category's code, plus boolean flags for push enabled,
 * pre-information and whether the push dialog was shown. Every store method opens the same group
 * and writes with apply(). apply() updates the in-memory values at once and writes to disk in the
 * background, so a load right after a store already sees the new value. storeDefaultWarningStates
 * seeds the category and flag keys in one go, and loadAllPushWarning hands back the whole group to
 * callers that iterate it.
 */
package de.ixtero.umweltinfo.helper;

import android.content.Context;

import java.util.Map;

public class PushNotificationPrefStore {
    /**
     * Category codes must differ from these flag keys, because both kinds of entry live in the
     * same preference group and an equal key would overwrite the other value.
     */
    public static final String PUSH_ENABLED = "PUSH_ENABLED";
    public static final String PRE_INFO = "pre";
    /**
     * Name of the preference file read and written by every method here; changing it means values
     * stored under the old name are no longer read.
     */
    private static final String PREF_GROUP = "pushWarn";
    public static final String PUSH_DIALOG_SHOWN = "PUSH_DIALOG_SHOWN";

    /**
     * Any string is accepted as the key, and storing the same code again replaces the earlier
     * threshold.
     */
    public static void storePushWarningState(Context context, String warningLevelCode, int warningLevel) {
        context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).edit().putInt(warningLevelCode, warningLevel).apply();
    }

    /**
     * Writes defaults for the twelve listed categories and the pre-information flag.
     * PUSH_DIALOG_SHOWN is not touched, so an already shown dialog stays recorded. A category not
     * listed here keeps its stored value, or falls back to 1 on load.
     */
    public static void storeDefaultWarningStates(Context context) {
        int defaultLevelThreshold = 1;
        // Each threshold is the smaller of 1 and maxLevel(): with maxLevel() 4 the stored value is
        // 1, and with maxLevel() 0 it is 0, so a default never exceeds what the category allows.
        storePushWarningState(context,
                InfoWarninMaxLevels.ALL_WEATHER.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.ALL_WEATHER.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.ALL_WEATHER.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.WIND_STORM_HURRICANE.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.WIND_STORM_HURRICANE.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.WIND_STORM_HURRICANE.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.THUNDERSTORM_HAIL.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.THUNDERSTORM_HAIL.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.THUNDERSTORM_HAIL.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.WIND_STORM_LAKE.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.WIND_STORM_LAKE.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.WIND_STORM_LAKE.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.SHOWER_CONTINUOUS_RAIN.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.SHOWER_CONTINUOUS_RAIN.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.SHOWER_CONTINUOUS_RAIN.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.STRONG_SNOWFALL_WIND_DISPERSAL.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.STRONG_SNOWFALL_WIND_DISPERSAL.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.STRONG_SNOWFALL_WIND_DISPERSAL.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.GLAZE_ICE.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.GLAZE_ICE.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.GLAZE_ICE.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.SEVERE_FROST.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.SEVERE_FROST.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.SEVERE_FROST.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.HEAT.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.HEAT.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.HEAT.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.HIGH_ULTRA_VIOLET_RADIATION.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.HIGH_ULTRA_VIOLET_RADIATION.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.HIGH_ULTRA_VIOLET_RADIATION.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.HIGH_WATER.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.HIGH_WATER.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.HIGH_WATER.maxLevel());
        storePushWarningState(context,
                InfoWarninMaxLevels.HIGH_OZON.code(),
                defaultLevelThreshold < InfoWarninMaxLevels.HIGH_OZON.maxLevel() ? defaultLevelThreshold : InfoWarninMaxLevels.HIGH_OZON.maxLevel());

        // Pre-information is on by default, matching the true fallback in loadPushPreWarning.
        storePushPreWarning(context, true);

        // pushenabled = false
        storePushEnabled(context, false);

        loadPushPreWarning(context);
    }

    /**
     * The fallback of 1 applies to any code never stored, and unlike storeDefaultWarningStates it
     * is not capped by the category's maxLevel().
     */
    public static int loadPushWarningState(Context context, String warningLevelCode) {
        // default
        int defaultLevelThreshold = 1;
        return context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).getInt(warningLevelCode, defaultLevelThreshold);
    }

    public static void storePushPreWarning(Context context, boolean storeVal) {
        context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).edit().putBoolean(PRE_INFO, storeVal).apply();
    }

    /**
     * Reads the pre-information flag, which is true when it was never stored.
     */
    public static boolean loadPushPreWarning(Context context) {
        // default
        boolean defPush = true;
        return context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).getBoolean(PRE_INFO, defPush);
    }

    /**
     * The map holds every entry of the group, so next to the int thresholds it also contains the
     * Boolean values under PUSH_ENABLED, "pre" and PUSH_DIALOG_SHOWN once they are stored. Callers
     * must check a value's type before casting it.
     */
    public static Map<String, ?> loadAllPushWarning(Context context) {
        return context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).getAll();
    }


    public static void storePushEnabled(Context context, boolean pushEnabled) {
        context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).edit().putBoolean(PUSH_ENABLED, pushEnabled).apply();
    }

    /**
     * Push stays off until storePushEnabled(context, true) has been written.
     */
    public static boolean loadPushEnabled(Context context) {
        // default
        boolean defPush = false;
        return context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).getBoolean(PUSH_ENABLED, defPush);
    }

    public static void storePushDialogShown(Context context, boolean dialogShown) {
        context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).edit().putBoolean(PUSH_DIALOG_SHOWN, dialogShown).apply();
    }

    /**
     * On a fresh install this reports the dialog as not yet shown, until
     * storePushDialogShown(context, true) is written.
     */
    public static boolean loadPushDialogShown(Context context) {
        // default
        boolean defaultDlgShown = false;
        return context.getSharedPreferences(PREF_GROUP, Context.MODE_PRIVATE).getBoolean(PUSH_DIALOG_SHOWN, defaultDlgShown);
    }
}
