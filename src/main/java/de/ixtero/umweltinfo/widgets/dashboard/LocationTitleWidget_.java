/*
 * Binds the location title text view into LocationTitleWidget. The constructors register the
 * instance with its own notifier. Each build, in the same three argument shapes, creates an
 * instance and runs onFinishInflate at once. That call inflates widget_dashboard_locationtitle
 * into an empty view and notifies once, so onViewChanged sets mLocationtitleText.
 * super.onFinishInflate runs on every call.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wraps LocationTitleWidget, which inflates its layout, with binding. The three constructors
 * mirror the standard View constructors, so it can also be declared in XML.
 */
public final class LocationTitleWidget_ extends LocationTitleWidget implements HasViews, OnViewChangedListener {

    /**
     * Stays true after the first onFinishInflate, so a repeated call neither notifies nor rebinds.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LocationTitleWidget_(Context context) {
        super(context);
        init_();
    }

    public LocationTitleWidget_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * defStyle is passed to the superclass unchanged.
     */
    public LocationTitleWidget_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static LocationTitleWidget build(Context context, AttributeSet attrs, int defStyle) {
        LocationTitleWidget_ instance = new LocationTitleWidget_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The base constructor has inflated the layout; the flag makes a repeated call skip
        // binding.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            if (getChildCount() == 0) inflate(getContext(), R.layout.widget_dashboard_locationtitle, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Sits outside the guard, so the superclass sees every invocation, not just the first.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets whatever notifier currently sits in the static slot. So this
        // instance's notifier is installed first, and the previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static LocationTitleWidget build(Context context, AttributeSet attrs) {
        LocationTitleWidget_ instance = new LocationTitleWidget_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationTitleWidget build(Context context) {
        LocationTitleWidget_ instance = new LocationTitleWidget_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // locationtitle is searched in this view's own hierarchy. If it is absent, the field is
        // assigned null.
        mLocationtitleText = hasViews.internalFindViewById(R.id.locationtitle);
    }

}
