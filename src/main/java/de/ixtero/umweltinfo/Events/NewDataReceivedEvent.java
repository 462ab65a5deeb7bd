/*
 * Wraps one InfosWarningsSearchResult in a public, mutable field taken as given from the
 * constructor argument, null included.
 */
package de.ixtero.umweltinfo.Events;

import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;

public class NewDataReceivedEvent {
    // Variables
    public InfosWarningsSearchResult results;

    // Constructor
    public NewDataReceivedEvent(InfosWarningsSearchResult results){
        this.results = results;
    }
}
