package de.ixtero.umweltinfo.helper;

/**
 * The warning and info types that have levels. code() is the typegroup key the type has in
 * LocationConfig and at the service (for the info types the prefix of their typegroups), and the
 * key of its push level in PushNotificationPrefStore. The user sees levels 1 to N; the push
 * settings store them zero-based, so maxLevel() is N - 1, and toString() gives N for the
 * "level x of N" texts of the dashboard rows.
 */
public enum InfoWarninMaxLevels {

    ALL_WEATHER("weather", 4),
    WIND_STORM_HURRICANE("wso", 4),
    THUNDERSTORM_HAIL("gh", 4),
    WIND_STORM_LAKE("wsb", 2),
    SHOWER_CONTINUOUS_RAIN("sd", 4),
    STRONG_SNOWFALL_WIND_DISPERSAL("ss", 4),
    GLAZE_ICE("gg", 4),
    SEVERE_FROST("st", 2),
    HEAT("h", 2),
    HIGH_ULTRA_VIOLET_RADIATION("uv", 1),
    HIGH_WATER("hww", 4),
    HIGH_OZON("ozw", 1),
    WATER_LEVEL("hnd", 4),
    AVALANCHE("lw", 5),
    FOREST_FIRE("wbi", 5);

    private final String code;
    private final int levels;

    InfoWarninMaxLevels(String code, int levels) {
        this.code = code;
        this.levels = levels;
    }

    public String code() {
        return code;
    }

    /**
     * Highest zero-based level, e.g. 3 for a type with the levels 1 to 4.
     */
    public int maxLevel() {
        return levels - 1;
    }

    @Override
    public String toString() {
        return String.valueOf(levels);
    }
}
