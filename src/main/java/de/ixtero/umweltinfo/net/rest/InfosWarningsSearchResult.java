package de.ixtero.umweltinfo.net.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;

import java.util.List;

/**
 * Answer of getInfosWarnings: one Location per question, in the order of the questions.
 */
public class InfosWarningsSearchResult {

    @SerializedName("locations")
    @Expose
    private List<Location> locations;

    public List<Location> getLocations() {
        return locations;
    }
}
