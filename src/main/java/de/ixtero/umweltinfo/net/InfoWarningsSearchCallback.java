/*
 * Receives warnings search results; InfoWarningsSearchManager skips delivery once isDestroyed
 * returns true.
 */
package de.ixtero.umweltinfo.net;

import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;

public interface InfoWarningsSearchCallback {
    void onRestResults(int networkState, InfosWarningsSearchResult infosWarningsSearchResult);

    boolean isDestroyed();
}
