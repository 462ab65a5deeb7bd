/*
 * Its only field, results, starts null, and the constructor leaves it so until assigned directly.
 */
package de.ixtero.umweltinfo.Events;

import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;

public class StartDataLoadingEvent {
    //Variable
    public InfosWarningsSearchResult results = null;

    // Constructor
    public StartDataLoadingEvent(){}
}
