package de.ixtero.umweltinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.belvonia.mobile.android.initcommon.adapter.Bindable;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Basis Adapter für Listen (ListView). Alle Zeilen werden aus einer Ansichtsklasse erzeugt: deren
 * statische Methode "build(Context)" liefert die Zeilenansicht, die den Listendatensatz über
 * {@link Bindable} anzeigt.
 */
public class BaseResultListAdapter<ENTITY_TYPE> extends BaseAdapter {

    protected List<ENTITY_TYPE> mData = null;
    private final Class<? extends View> mItemViewClass;

    /**
     * @param itemViewClass Klasse der Zeilenansicht mit statischer Methode "build(Context)"
     */
    public BaseResultListAdapter(final Class<? extends View> itemViewClass) {
        super();
        mItemViewClass = itemViewClass;
    }

    /**
     * ladet die Daten in den Adapter, alle vorhandenen Daten werden vorher ersetzt
     *
     * @param data die neuen Listendaten oder null
     */
    public void updateData(final List<ENTITY_TYPE> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        // Missing data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ENTITY_TYPE getItem(final int position) {
        return mData != null && position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * Bestimmt die Ansicht der Zeile: eine wiederverwendbare Ansicht der Klasse wird übernommen,
     * sonst wird über die statische Methode "build" eine neue erzeugt.
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View itemView;

        if (null != convertView && convertView.getClass() == mItemViewClass) {
            itemView = convertView;
        } else {
            try {
                itemView = (View) mItemViewClass.getDeclaredMethod("build", new Class[]{Context.class}).invoke(
                        mItemViewClass, parent.getContext());
            } catch (final NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                throw new IllegalArgumentException("Cannot build row view " + mItemViewClass.getName(), e);
            }
        }

        // Only views implementing Bindable receive the item.
        if (itemView instanceof Bindable) ((Bindable) itemView).bind(getItem(position));

        return itemView;
    }
}
