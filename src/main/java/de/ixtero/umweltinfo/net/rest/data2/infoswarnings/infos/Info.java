package de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One info of a location. The typegroup says which kind it is (e.g. "weather", "lueb", "wbi" plus
 * station id, "hnd" plus gauge number, "po7001"); data holds its payload.
 */
public class Info {

    @SerializedName("typegroup")
    @Expose
    private String typegroup;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("effective")
    @Expose
    private String effective;
    @SerializedName("expires")
    @Expose
    private String expires;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("lkA")
    @Expose
    private List<String> lkA;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getTypegroup() {
        return typegroup;
    }

    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    public String getArea() {
        return area;
    }

    public String getEffective() {
        return effective;
    }

    public String getExpires() {
        return expires;
    }

    public String getSource() {
        return source;
    }

    public List<String> getLkA() {
        return lkA;
    }

    public Data getData() {
        return data;
    }
}
