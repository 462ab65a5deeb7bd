/*
 * Row view for a GPS list entry: each constructor inflates gps_item_location_list into this
 * LinearLayout, and bind ignores its item, so every row shows only what the layout defines.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.ixtero.umweltinfo.R;
import de.belvonia.mobile.android.initcommon.adapter.Bindable;

public class GpsListItemView extends LinearLayout implements Bindable<GpsListItem> {

    public GpsListItemView(Context context) {
        super(context);
        init(context);
    }

    public GpsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GpsListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Factory for creating a row in code; it goes through the one-argument constructor and so
     * through init.
     */
    public static GpsListItemView build(Context context) {
        return new GpsListItemView(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gps_item_location_list, this, true);
    }

    public void bind(GpsListItem listItem) {
    }

}
