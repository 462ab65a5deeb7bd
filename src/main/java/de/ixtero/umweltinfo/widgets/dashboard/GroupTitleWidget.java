/*
 * Header cell that shows an optional icon beside a group title, both from an inflated layout.
 * Callers pass a drawable resource id and text to the two-argument setTitle, and an id of zero
 * hides the icon. The other overrides are empty or return null, and init never calls setMainView,
 * so the inherited setVisibility leaves this widget unchanged.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;

import java.util.List;

/**
 * Widget for showing a group title with an icon.
 * The icon comes from the resources by passing the resource id to <code>setTitle(...)</code>.
 *
 */
public class GroupTitleWidget extends AbstractDashboardWidget {

    private Context mContext = null;
    protected TextView mGrouptitleText;
    protected ImageView mGrouptitleIcon;

    public GroupTitleWidget(Context context) {
        super(context);
         init(context);
    }

    public GroupTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupTitleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // The layout is inflated into this view, so both lookups below run against its new
        // children.
        LayoutInflater.from(context).inflate(R.layout.widget_dashboard_grouptitle, this, true);
        this.mGrouptitleIcon = findViewById(R.id.grouptitleicon);
        this.mGrouptitleText = findViewById(R.id.grouptitle);
    }

    @Override
    public void setTitle(final int groupTitleIcon, final String groupTitle) {
        // If the layout lacks the icon view, the text is not updated either.
        if (this.mGrouptitleIcon != null) {
            if (groupTitleIcon != 0) {
                this.mGrouptitleIcon.setImageResource(groupTitleIcon);
                this.mGrouptitleIcon.setVisibility(View.VISIBLE);
            }
            else {
                // GONE also frees the icon's space; for example, setTitle(0, "Water") shows only
                // the text.
                this.mGrouptitleIcon.setVisibility(View.GONE);
            }
            this.mGrouptitleText.invalidate();
            // A null title becomes empty text so that a stale title is not left behind.
            if (groupTitle != null)
                this.mGrouptitleText.setText(groupTitle);
            else
                this.mGrouptitleText.setText("");
        }
    }

    @Override
    public void setTitle(int groupTitleIcon, String groupTitle, String groupSubTitle) {

    }

    @Override
    public void setData(List<?> widgetData) {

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
