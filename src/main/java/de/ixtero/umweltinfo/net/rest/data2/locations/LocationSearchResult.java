package de.ixtero.umweltinfo.net.rest.data2.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of findLocation, by search text or by coordinates.
 */
public class LocationSearchResult {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
