/*
 * Shows one menu row made of an icon cell and a title, filled by bind from an AppMenuItem. The
 * icon cell uses a font loaded from the app's assets, so an icon can be a text glyph; otherwise it
 * shows a drawable as its background or is hidden. Two helpers convert between pixel and dp
 * values.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.AppMenuItem;
import de.belvonia.mobile.android.initcommon.adapter.Bindable;

public class MenuListItemView extends LinearLayout implements Bindable<AppMenuItem> {

    /**
     * Static and mutable, so one value is shared by every instance.
     */
    public static int viewType = 1;

    protected TextView mMenuIcon;
    protected TextView mMenuTitle;

    public MenuListItemView(Context context) {
        super(context);
        init(context);
    }

    public MenuListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MenuListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static MenuListItemView build(Context context) {
        return new MenuListItemView(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.menu_list_item, this, true);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        mMenuIcon = findViewById(R.id.menu_icon);
        mMenuTitle = findViewById(R.id.menu_title);

        // A Typeface is created from the asset file in every init call, so each row builds its
        // own.
        mMenuIcon.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/UmweltApp-icon-font.ttf"));
    }

    public static float convertPixelsToDp(float px, Context context){
        // Divides by densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3, so 90 px
        // gives 30 dp.
        return px / ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by the display's reported horizontal dpi rather than the density bucket, then
        // rounds: with xdpi 320, 10 dp gives 20 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    @Override
    public void bind(AppMenuItem appMenuItem) {

        // A null item leaves the row showing whatever it was last bound to.
        if (appMenuItem == null) return;

        // Icon text wins over an icon resource, and an id of -1 hides the icon. The resource
        // branch clears the text so a recycled row's glyph does not cover the background, and the
        // text branch clears the background.
        if (appMenuItem.getIcon() != null) {
            mMenuIcon.setText(appMenuItem.getIcon());
            mMenuIcon.setBackgroundResource(0);
            mMenuIcon.setVisibility(VISIBLE);
        } else if (appMenuItem.getIconId() != -1) {
            mMenuIcon.setBackgroundResource(appMenuItem.getIconId());
            mMenuIcon.setText("");
            mMenuIcon.setVisibility(VISIBLE);
        } else {
            mMenuIcon.setVisibility(GONE);
        }

        // A null title collapses the view with GONE so it takes no space; a non-null one restores
        // visibility for recycled rows.
        if (appMenuItem.getTitle() != null) {
            mMenuTitle.setText(appMenuItem.getTitle());
            mMenuTitle.setVisibility(VISIBLE);
        } else {
            mMenuTitle.setVisibility(GONE);
        }
    }
}
