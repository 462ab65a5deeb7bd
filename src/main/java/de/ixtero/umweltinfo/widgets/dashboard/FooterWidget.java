/*
 * Footer cell that inflates its own layout and shows a single line of text. Only the two-argument
 * setTitle has any effect, and it ignores the icon; the other overrides do nothing or return null.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;

import java.util.List;

/**
 * Widget which can be used as footer; it shows the text passed to
 * <code>setTitle(final int titleIcon, final String title)</code>.
 *
 */
public class FooterWidget extends AbstractDashboardWidget {

    private Context mContext = null;
    protected TextView mFooterTitleText;

    public FooterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FooterWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FooterWidget(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated layout its children, so the text view must be
        // looked up afterwards and before any setTitle call.
        LayoutInflater.from(context).inflate(R.layout.widget_dashboard_footer, this, true);
        this.mFooterTitleText = findViewById(R.id.footertitle);
    }

    @Override
    public void setTitle(final int titleIcon, final String locationTitle) {
        this.mFooterTitleText.invalidate();
        // A null title clears the text instead of leaving the previous one.
        if (locationTitle != null) {
            this.mFooterTitleText.setText(locationTitle);
        }
        else {
            this.mFooterTitleText.setText("");
        }
    }

    /**
     * Footers carry no data, so incoming data is dropped.
     */
    @Override
    public void setData(List<?> widgetData) {

    }

    @Override
    public void setTitle(int titleIcon, String title, String subTitle) {

    }

    @Override
    public List<?> getData() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
