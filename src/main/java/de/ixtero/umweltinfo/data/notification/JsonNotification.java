package de.ixtero.umweltinfo.data.notification;

/**
 * Daten einer Push-Nachricht. Gson füllt die Felder aus der Datenmap der Nachricht, die
 * Feldnamen sind deren Schlüssel.
 */
public class JsonNotification {

    private String uuid;

    private String warncell;

    private String title;

    private String alert;

    private String msgType;

    private String typegroup;

    public String getUuid() {
        return uuid;
    }

    public String getWarncell() {
        return warncell;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTypegroup() {
        return typegroup;
    }
}
