package de.ixtero.umweltinfo.net.rest.data2.processlocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The air quality (Lueb) and water level (Hnd) stations near a place, and its forest fire station.
 */
public class List {

    @SerializedName("luebStations")
    @Expose
    private java.util.List<LuebStation> luebStations;
    @SerializedName("hndStations")
    @Expose
    private java.util.List<HndStation> hndStations;
    @SerializedName("wbiStation")
    @Expose
    private WbiStation wbiStation;

    public java.util.List<LuebStation> getLuebStations() {
        return luebStations;
    }

    public java.util.List<HndStation> getHndStations() {
        return hndStations;
    }

    public WbiStation getWbiStation() {
        return wbiStation;
    }
}
