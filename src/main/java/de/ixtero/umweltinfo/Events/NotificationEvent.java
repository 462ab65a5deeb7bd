/*
 * Holds a uuid and a cell string plus an optional InfosWarningsSearchResult; the three-argument
 * constructor first chains to the two-argument one, then sets results.
 */
package de.ixtero.umweltinfo.Events;

import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;

public class NotificationEvent {
    //Variables
    public String uuid;
    public String cell;
    /**
     * Stays null whenever the two-argument constructor is used.
     */
    public InfosWarningsSearchResult results = null;

    // Constructor
    public NotificationEvent(String uuid, String cell) {
        this.uuid = uuid;
        this.cell = cell;
    }

    public NotificationEvent(String uuid, String cell, InfosWarningsSearchResult results){
        this(uuid, cell);
        this.results = results;
    }
}
