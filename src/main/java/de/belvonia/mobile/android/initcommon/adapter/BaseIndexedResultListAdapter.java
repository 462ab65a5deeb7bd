package de.belvonia.mobile.android.initcommon.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import de.belvonia.mobile.android.initcommon.interfaces.WidgetDataInterface;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Basis Adapter mit Schnelleinsprung für Tabellen und Listen. Pro
 * Listendatensatz wird ein Ansicht berechnet. Diese Ansicht wird jeweils für
 * ihre Klasse per Polymorphie ausgewählt. Für die Darstellung stehen für
 * objektebezogene Daten mehrere Ansichtstypen zur Verfügung. Daher wird mit
 * dieser Implementierung dafür gesorgt, das jeweils der korrekte Ansichttyp
 * wiederverwendet bzw. erzeugt werden kann. Der verwendete Ansichttype wird
 * vom Listendatensatz bestimmt.
 *
 * - Es werden Daten geladen
 * - Es werden Alphabetschnelleinsprungsänchten erzeugt
 * - Es wird je Indize der passende Ansichtstyp selektiert
 */
public class BaseIndexedResultListAdapter<ENTITY_TYPE> extends BaseAdapter implements SectionIndexer {

    /**
     * Base ListView adapter. Each item reports its view type, a map assigns a row view class to
     * each type, and a sorted section array supports fast scrolling.
     */
    private HashMap<String, Integer> mMapIndex;
    private String[] mSections;
    protected List<WidgetDataInterface> mData = null;
    private HashMap<Integer, Class> mItemViewClasses = null;
    private TreeSet<Integer> mSectionHeader = new TreeSet<>();

    /**
     * In der Indexliste sind die Ansichtstypen den Klassen der Elementansichten zugeordnet.
     *
     * @param itemViewClasses Indexliste
     */
    public BaseIndexedResultListAdapter(final HashMap<Integer, Class> itemViewClasses) throws IllegalArgumentException {
        super();
        mItemViewClasses = itemViewClasses;
    }


    public BaseIndexedResultListAdapter() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        // Missing data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    public List<WidgetDataInterface> getItems() {
        return mData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WidgetDataInterface getItem(final int position) {
        // Positions at or past the end, or with no data, yield null.
        return mData != null && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * versucht die Stelle des Objekts in der Datenmenge zu finden,
     * Der Vergleichsoperator: equals
     *
     * @param itemData Das gesuchte Objekt.
     * @return die Indexposition oder -1
     */
    public int getItemPosition(final WidgetDataInterface itemData) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                // Uses the stored item's equals, and the first match wins.
                if (getItem(i).equals(itemData)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public int getItemViewType(final int position) {
        // The item decides its type. ListView requires it to lie in 0..1, since getViewTypeCount
        // returns 2.
        return getItem(position).getItemViewType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * ladet die Daten in den Adapter und setzt den Index für den Schnelleinsprung
     * Alle vorhanden Daten werden vorher ersetzt
     *
     * @param mapIndex Abschnittsname auf Listenposition
     * @param data     die neuen Listendaten
     */
    public void updateData(HashMap<String, Integer> mapIndex, List<WidgetDataInterface> data) {
        // The caller's list is kept by reference, and the sections are rebuilt from the new index.
        mData = data;
        mMapIndex = mapIndex;
        mSections = buildAlphabetSectionArray(mapIndex);
        notifyDataSetChanged();
    }

    /**
     * Alphabetindex für den Einsprung wird verarbeitet
     *
     * @param mapIndex Abschnittsname auf Listenposition
     * @return die sortierten Abschnittsnamen oder null
     */
    private String[] buildAlphabetSectionArray(HashMap<String, Integer> mapIndex) {
        // Without an index there are no sections, and getPositionForSection then returns 0.
        if (mapIndex == null) return null;
        ArrayList<String> sectionList = new ArrayList<>(mapIndex.keySet());
        Log.d("sectionList", sectionList.toString());
        // Natural String order compares UTF-16 code units, so keys "B", "A", "Ä" sort to "A", "B",
        // "Ä".
        Collections.sort(sectionList);
        return sectionList.toArray(new String[sectionList.size()]);
    }

    /**
     * Bestimmt die Ansicht der Zeile: eine passende wiederverwendbare Ansicht wird
     * übernommen, sonst wird über die statische Methode "build" eine neue erzeugt.
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        // position to valid type of object in the new view
        View itemView = null;
        final int itemViewType = getItemViewType(position);
        // receive views for different subclasses in the data set during the
        // runtime
        // depending on the dataentity
        View reuseView = convertView;
        final Class itemViewClass = mItemViewClasses.get(Integer.valueOf(itemViewType));

        // Class or Object of view. Is reuseable view of object class in the data list
        if (null != reuseView && reuseView.getClass() != itemViewClass) {
            reuseView = null;
        }

        // If convertView is null, new View is created
        if (null == reuseView) {

            try {
                // Calls the static build(Context) by reflection. A missing or failing method is
                // only logged, so the row view stays null.
                itemView = (View) itemViewClass.getDeclaredMethod("build", new Class[]{Context.class}).invoke(
                        itemViewClass, parent.getContext());

            } catch (final NoSuchMethodException e1) {
                Log.e("BaseResultListAdapter", e1.getMessage());
            } catch (final InvocationTargetException e1) {
                Log.e("BaseResultListAdapter", e1.getMessage());
            } catch (final IllegalAccessException e1) {
                Log.e("BaseResultListAdapter", e1.getMessage());
            }

        } else {
            itemView = reuseView;
        }

        // Only views implementing Bindable receive the item.
        if (itemView instanceof Bindable) ((Bindable) itemView).bind(getItem(position));

        return itemView;
    }

    @Override
    public boolean isEnabled(final int position) {
        return mData.get(position).isClickable();
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    @Override
    public int getPositionForSection(final int section) {
        Log.d("section", "" + section);
        // The section number selects a sorted name, and mapIndex turns that name into a list
        // position.
        return mMapIndex == null ? 0 : mMapIndex.get(mSections[section]);
    }

    @Override
    public int getSectionForPosition(int position) {
        Log.d("position", "" + position);
        return 0;
    }
}
