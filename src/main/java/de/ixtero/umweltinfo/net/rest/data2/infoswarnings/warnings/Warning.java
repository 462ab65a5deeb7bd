/*
 * Gson fills these fields from one warning entry of the service answer by their serialized names;
 * only the typegroup can be set afterwards. InfoListHelper builds a dashboard row per warning
 * whose typegroup equals the requested one exactly, and finds a warning by its uuid.
 */
package de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Data;

/**
 * One warning of a location. type is the warning's code within its typegroup (e.g. 1051 to 1056
 * for "wso", the level 1 to 4 for "hww"); dates are ISO-8601 with offset.
 */
public class Warning {

    /**
     * Key for InfoListHelper.getWarningFromList, which skips warnings whose uuid is null, so such
     * a warning is never found there.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("typegroup")
    @Expose
    private String typegroup;
    /**
     * Boxed, so it is null when the answer leaves it out; unboxing it unchecked would throw.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("effective")
    @Expose
    private String effective;
    @SerializedName("onset")
    @Expose
    private String onset;
    @SerializedName("expires")
    @Expose
    private String expires;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getUuid() {
        return uuid;
    }

    public String getTypegroup() {
        return typegroup;
    }

    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    public Integer getType() {
        return type;
    }

    public String getArea() {
        return area;
    }

    public String getEffective() {
        return effective;
    }

    public String getOnset() {
        return onset;
    }

    public String getExpires() {
        return expires;
    }

    public String getSource() {
        return source;
    }

    public Data getData() {
        return data;
    }
}
