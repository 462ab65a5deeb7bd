/*
 * Gson-mapped triple of type group, warning level and pre-notice value, filled once through the
 * constructor. The two numbers are boxed, so either can be null. With Gson's default settings a
 * null field is left out of the JSON it writes.
 */
package de.ixtero.umweltinfo.net.rest.data2.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warning {

    @SerializedName("warnstufe")
    @Expose
    private Integer warnstufe;

    @SerializedName("typegroup")
    @Expose
    private String typegroup;

    @SerializedName("vorabinfo")
    @Expose
    private Integer vorabinfo;

    public String getTypegroup() {
        return typegroup;
    }

    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    public Integer getWarnstufe() {
        return warnstufe;
    }

    public void setWarnstufe(Integer warnstufe) {
        this.warnstufe = warnstufe;
    }

    public Integer getVorabinfo() {
        return vorabinfo;
    }

    public void setVorabinfo(Integer vorabinfo) {
        this.vorabinfo = vorabinfo;
    }

    public Warning(String typegroup, Integer warnstufe, Integer vorabinfo) {
        this.typegroup = typegroup;
        this.warnstufe = warnstufe;
        this.vorabinfo = vorabinfo;
    }


}
