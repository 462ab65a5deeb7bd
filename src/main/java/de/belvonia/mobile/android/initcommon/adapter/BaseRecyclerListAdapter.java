package de.belvonia.mobile.android.initcommon.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Basis Adapter für RecyclerViews. Alle Zeilen werden aus einer Ansichtsklasse erzeugt: deren
 * statische Methode "build(Context)" liefert die Zeilenansicht, die den Listendatensatz über
 * {@link Bindable} anzeigt.
 *
 * - Es werden Daten geladen
 * - Ein Klick auf eine Zeile wird wie bei einer ListView an einen OnItemClickListener gemeldet
 * - Berührungen einer Kindansicht der Zeile (z.B. Verschiebesymbol) werden gemeldet
 */
public class BaseRecyclerListAdapter<ENTITY_TYPE> extends RecyclerView.Adapter<BaseRecyclerListAdapter.ItemViewHolder> {

    /**
     * Meldet Berührungen der Kindansicht, die mit setOnTouchListenerListener gewählt wurde.
     */
    public interface OnItemTouchListener {

        /**
         * @param viewHolder  die Zeile der berührten Ansicht
         * @param view        die berührte Kindansicht
         * @param motionEvent das Ereignis
         * @return true, wenn das Ereignis verbraucht ist
         */
        boolean onItemTouch(RecyclerView.ViewHolder viewHolder, View view, MotionEvent motionEvent);
    }

    /**
     * Hält die Zeilenansicht; die Zeile selbst ist die Ansicht der Ansichtsklasse.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }

    protected List<ENTITY_TYPE> mData = null;
    private final Class<? extends View> mItemViewClass;
    private AdapterView.OnItemClickListener mOnItemClickListener = null;
    private int mTouchViewId = View.NO_ID;
    private OnItemTouchListener mOnItemTouchListener = null;

    /**
     * @param itemViewClass Klasse der Zeilenansicht mit statischer Methode "build(Context)"
     */
    public BaseRecyclerListAdapter(final Class<? extends View> itemViewClass) {
        super();
        mItemViewClass = itemViewClass;
    }

    /**
     * Der Listener erhält als Ansicht die angeklickte Zeile, die AdapterView ist null.
     */
    public void setOnItemClickListener(final AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Berührungen der Kindansicht mit der Id viewId werden in jeder Zeile an den Listener gemeldet.
     *
     * @param viewId   Id der Kindansicht in der Zeile
     * @param listener Empfänger der Berührungen
     */
    public void setOnTouchListenerListener(final int viewId, final OnItemTouchListener listener) {
        mTouchViewId = viewId;
        mOnItemTouchListener = listener;
    }

    /**
     * ladet die Daten in den Adapter, alle vorhandenen Daten werden vorher ersetzt
     *
     * @param data die neuen Listendaten oder null
     */
    public void updateData(final List<ENTITY_TYPE> data) {
        // The caller's list is kept by reference, so its own notifyItem... calls stay valid.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * @return der Datensatz der Position, oder null außerhalb der Liste
     */
    public ENTITY_TYPE getItem(final int position) {
        return mData != null && position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        // Missing data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Erzeugt die Zeilenansicht über die statische Methode "build" der Ansichtsklasse und setzt die
     * Klick- und Berührungslistener.
     */
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView;
        try {
            itemView = (View) mItemViewClass.getDeclaredMethod("build", new Class[]{Context.class}).invoke(
                    mItemViewClass, parent.getContext());
        } catch (final NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot build row view " + mItemViewClass.getName(), e);
        }

        final ItemViewHolder holder = new ItemViewHolder(itemView);

        // The listener sits on the row view itself, so rows can report their own changes through
        // callOnClick. The position is read when the click happens, also while the row is bound.
        itemView.setOnClickListener(view -> {
            final int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(null, view, position, position);
            }
        });

        if (mTouchViewId != View.NO_ID) {
            final View touchView = itemView.findViewById(mTouchViewId);
            if (touchView != null) {
                touchView.setOnTouchListener((view, motionEvent) ->
                        mOnItemTouchListener != null && mOnItemTouchListener.onItemTouch(holder, view, motionEvent));
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // Only views implementing Bindable receive the item.
        if (holder.itemView instanceof Bindable) ((Bindable) holder.itemView).bind(getItem(position));
    }
}
