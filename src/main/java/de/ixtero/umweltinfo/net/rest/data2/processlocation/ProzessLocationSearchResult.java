package de.ixtero.umweltinfo.net.rest.data2.processlocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of processLocation: the stations near one place.
 */
public class ProzessLocationSearchResult {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
