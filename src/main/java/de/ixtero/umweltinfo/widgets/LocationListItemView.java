/*
 * Row view for a location entry: each constructor inflates item_location_list into this
 * LinearLayout and caches the location_name and location_lk text views, and bind copies the item's
 * WzName and label into them.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.net.rest.data2.locations.List;
import de.belvonia.mobile.android.initcommon.adapter.Bindable;

/**
 * List here is the locations data type from data2.locations, not java.util.List.
 */
public class LocationListItemView extends LinearLayout implements Bindable<List> {

    protected TextView mLocationName;
    protected TextView mLocationLk;

    public LocationListItemView(Context context) {
        super(context);
        init(context);
    }

    public LocationListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public static LocationListItemView build(Context context) {
        return new LocationListItemView(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_location_list, this, true);

        mLocationName = findViewById(R.id.location_name);
        mLocationLk = findViewById(R.id.location_lk);

    }

    /**
     * Each text is set only when its value is non-null, so a null keeps the view's current text,
     * which in a reused row is the previous item's.
     */
    public void bind(List listItem) {

        if(listItem.getWzName() != null) {
            mLocationName.setText(listItem.getWzName());
        }

        if(listItem.getLabel() != null) {
            mLocationLk.setText(listItem.getLabel());
        }
    }

}
