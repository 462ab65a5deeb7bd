package de.ixtero.umweltinfo.widgets;

/**
 * Datensatz der Zeile "Ort über GPS suchen"; er trägt keine Daten, GpsListItemView zeigt immer
 * dasselbe an.
 */
public class GpsListItem {
}
