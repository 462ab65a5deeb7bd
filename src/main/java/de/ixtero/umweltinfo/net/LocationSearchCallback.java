package de.ixtero.umweltinfo.net;

import de.ixtero.umweltinfo.net.rest.data2.locations.LocationSearchResult;

/**
 * gpsSearch is true for a coordinate search and false for a text search. The callback is skipped
 * once isServiceDestroyed returns true.
 */
public interface LocationSearchCallback {
    void onRestResults(boolean gpsSearch, int networkState, LocationSearchResult locationSearchResult);

    boolean isServiceDestroyed();
}
