/*
 * Shows a single location name in a text view inflated from its own layout. Only the two-argument
 * setTitle has any effect, and it ignores the icon. The three-argument setTitle and setData do
 * nothing, while getTitle and getData return null, so nothing can be read back.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;

import java.util.List;

/**
 * Dashboard widget showing the title of a location.
 */
public class LocationTitleWidget extends AbstractDashboardWidget {

    protected TextView mLocationtitleText;

    private Context mContext = null;// Context of Fragment or Activity

    public LocationTitleWidget(Context context) {
        super(context);
        init(context);
    }

    public LocationTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationTitleWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_dashboard_locationtitle, this, true);
        mLocationtitleText = findViewById(R.id.locationtitle);
    }

    /**
     * A null title clears the text rather than keeping the old name.
     */
    @Override
    public void setTitle(final int titleIcon, final String locationTitle) {
        mLocationtitleText.invalidate();
        if (locationTitle != null) {
            mLocationtitleText.setText(locationTitle);
        } else {
            mLocationtitleText.setText("");
        }
    }

    /**
     * Ignores all its arguments, so a subtitle call leaves the shown name unchanged.
     */
    @Override
    public void setTitle(int titleIcon, String title, String subTitle) {

    }

    @Override
    public void setData(List<?> widgetData) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public List<?> getData() {
        return null;
    }
}
