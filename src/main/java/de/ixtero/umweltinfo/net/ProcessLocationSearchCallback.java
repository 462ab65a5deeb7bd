/*
 * Receives process-location search results with a network state; ProcessLocationSearchManager
 * skips delivery once isServiceDestroyed returns true.
 */
package de.ixtero.umweltinfo.net;

import de.ixtero.umweltinfo.net.rest.data2.processlocation.ProzessLocationSearchResult;

public interface ProcessLocationSearchCallback {
    void onRestResults(int networkState, ProzessLocationSearchResult prozessLocationSearchResult);

    boolean isServiceDestroyed();
}
