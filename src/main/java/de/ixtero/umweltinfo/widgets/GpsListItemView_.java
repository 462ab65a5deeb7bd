package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wraps GpsListItemView so it gets the gps_item_location_list children. Create it through build()
 * or XML inflation, because a bare constructor leaves it empty.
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
     * The constructor does not inflate, so build() calls onFinishInflate itself and the returned
     * view already holds its children.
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
        // Guards against a second call, e.g. from the framework after XML inflation, which would
        // add the layout's children twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.gps_item_location_list, this);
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
