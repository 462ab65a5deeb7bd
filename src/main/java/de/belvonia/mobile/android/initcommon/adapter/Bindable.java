package de.belvonia.mobile.android.initcommon.adapter;

/**
 * Zeilenansicht, die einen Listendatensatz darstellen kann. Die Adapter dieses Pakets übergeben
 * jeder Zeile ihren Datensatz über bind.
 *
 * @param <ENTITY_TYPE> Typ des Listendatensatzes
 */
public interface Bindable<ENTITY_TYPE> {

    /**
     * Zeigt den Datensatz in dieser Ansicht an.
     *
     * @param item der Listendatensatz
     */
    void bind(ENTITY_TYPE item);
}
