/*
 * Base row view for info and warning entries: each constructor inflates item_infowarning_listitem
 * into this layout, gives it full-width, content-height LinearLayout params and caches the icon,
 * the icon background and two text views, which subclasses fill in their bind(Location).
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.belvonia.mobile.android.initcommon.adapter.Bindable;

public abstract class AbstractInfosWarningsListItemView extends ConstraintLayout implements Bindable<Location> {

    /**
     * Set in init; InfosListItemView.bind does nothing while it is null.
     */
    protected Context mContext;

    protected ImageView infoWarningIcon;
    protected ImageView infoWarningIconBackground;
    protected TextView mMessageName;
    protected TextView mSubMessageName;

    public AbstractInfosWarningsListItemView(Context context) {
        super(context);
        init(context);
    }

    public AbstractInfosWarningsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbstractInfosWarningsListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called by all three constructors, so the cached views exist before any bind; the layout is
     * attached with this view as root, so findViewById finds its children directly.
     */
    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.item_infowarning_listitem, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        infoWarningIconBackground = findViewById(R.id.infoWarningIconBackground);
        infoWarningIcon = findViewById(R.id.infoWarningIcon);
        mMessageName = findViewById(R.id.message_name);
        mSubMessageName = findViewById(R.id.sub_message_name);
    }

    @Override
    public abstract void bind(Location listItem);
}
