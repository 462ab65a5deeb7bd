package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wraps GpsListItemView, whose constructor already inflates the gps_item_location_list children.
 */
public final class GpsListItemView_
    extends GpsListItemView
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GpsListItemView_(Context context) {
        super(context);
        init_();
    }

    public GpsListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public GpsListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * The constructor already inflates, and build() calls onFinishInflate itself, as the framework
     * does after XML inflation.
     */
    public static GpsListItemView build(Context context) {
        GpsListItemView_ instance = new GpsListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static GpsListItemView build(Context context, AttributeSet attrs) {
        GpsListItemView_ instance = new GpsListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static GpsListItemView build(Context context, AttributeSet attrs, int defStyle) {
        GpsListItemView_ instance = new GpsListItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The base constructor has already inflated the layout; the flag keeps a second call, e.g.
        // from the framework after XML inflation, from notifying again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            if (getChildCount() == 0) inflate(getContext(), R.layout.gps_item_location_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
