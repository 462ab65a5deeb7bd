package de.ixtero.umweltinfo.data.settings;

/**
 * Zeile der Ortsliste in den Einstellungen: Ortsname, Landkreis und die Id der Ortskonfiguration.
 */
public class MyLocationData {

    private final String locationName;
    private final String countyName;
    private final int locationId;

    public MyLocationData(String locationName, String countyName, int locationId) {
        this.locationName = locationName;
        this.countyName = countyName;
        this.locationId = locationId;
    }

    /**
     * Kopie mit denselben Werten.
     */
    public MyLocationData(MyLocationData other) {
        this(other.locationName, other.countyName, other.locationId);
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCountyName() {
        return countyName;
    }

    public int getLocationId() {
        return locationId;
    }
}
