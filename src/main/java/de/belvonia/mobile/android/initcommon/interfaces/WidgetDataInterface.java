package de.belvonia.mobile.android.initcommon.interfaces;

/**
 * Listendatensatz für den BaseIndexedResultListAdapter: der Datensatz bestimmt selbst seinen
 * Ansichtstyp und ob seine Zeile anklickbar ist.
 */
public interface WidgetDataInterface {

    /**
     * @return der Ansichtstyp der Zeile (0 oder 1, der Adapter kennt zwei Typen)
     */
    int getItemViewType();

    /**
     * @return true, wenn die Zeile anklickbar ist
     */
    boolean isClickable();
}
