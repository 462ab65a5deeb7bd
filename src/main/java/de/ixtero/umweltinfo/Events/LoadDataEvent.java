/*
 * Empty class with no fields, so an instance carries nothing beyond its type.
 */
package de.ixtero.umweltinfo.Events;

public class LoadDataEvent {
    // Constructor
    public LoadDataEvent() {}
}
