/*
 * Builds the JSON form of one stored place for the push configuration: the constructor copies id,
 * name, label and coordinates from a LocationConfig, and the wanted warning types are added later
 * through setWarnings. The object only carries values; Gson reads its fields by their serialized
 * names.
 */
package de.ixtero.umweltinfo.net.rest.data2.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.ixtero.umweltinfo.database.LocationConfig;

import java.util.List;

/**
 * One place of the push configuration with the warning types wanted for it.
 */
public class PushLocation {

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
    @SerializedName("warnings")
    @Expose
    private List<Warning> warnings;

    /**
     * The warnings are not copied here, so until setWarnings is called the field stays null, which
     * Gson by default leaves out of the JSON.
     */
    public PushLocation(LocationConfig locationConfig) {
        this.wzId = locationConfig.getWzId();
        this.wzName = locationConfig.getWzName();
        this.label = locationConfig.getLabel();
        this.lat = locationConfig.getLat();
        this.lon = locationConfig.getLon();
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }
}
