/*
 * Gson maps each search hit onto these fields; unlike Location, lat and lon are numbers here and
 * stay null when missing. The class name shadows java.util.List in this package, so code here
 * needing both must qualify one.
 */
package de.ixtero.umweltinfo.net.rest.data2.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place found by the location search. wzId is the warn cell of the place.
 */
public class List {

    @SerializedName("wzId")
    @Expose
    private String wzId;
    @SerializedName("wzName")
    @Expose
    private String wzName;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;

    public String getWzId() {
        return wzId;
    }

    public String getWzName() {
        return wzName;
    }

    public String getLabel() {
        return label;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }
}
