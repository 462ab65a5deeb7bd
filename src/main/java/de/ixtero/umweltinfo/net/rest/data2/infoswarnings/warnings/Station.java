/*
 * Serializable holder that pairs a station string with a value string (wert), read and written
 * only through plain getters and setters.
 */
package de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings;

public class Station implements java.io.Serializable {

    private String station;
    private String wert;

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getWert() {
        return wert;
    }

    public void setWert(String wert) {
        this.wert = wert;
    }
}
