package de.ixtero.umweltinfo.net.rest.data2.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * hits is the number of places found, list holds them.
 */
public class Result {

    @SerializedName("hits")
    @Expose
    private Integer hits;
    @SerializedName("list")
    @Expose
    private java.util.List<List> list;

    public Integer getHits() {
        return hits;
    }

    public java.util.List<List> getList() {
        return list;
    }
}
