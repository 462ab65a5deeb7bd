package de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One map of an info. Serializable because it travels inside Data as an Intent extra.
 */
public class MapsUrl implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
