/*
 * Binds the location_name and location_lk TextViews of item_location_list to LocationListItemView
 * fields. Each of the three constructors has a matching build() overload. build() constructs the
 * view, then calls onFinishInflate. That method inflates the layout only while the view still has
 * no children, then notifies the listener that init_ registered, so onViewChanged looks up both
 * ids.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationListItemView_
    extends LocationListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LocationListItemView_(Context context) {
        super(context);
        init_();
    }

    public LocationListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LocationListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Instances created in code should come from build(), which runs onFinishInflate to bind the
     * fields on the layout the constructor inflated.
     */
    public static LocationListItemView build(Context context) {
        LocationListItemView_ instance = new LocationListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationListItemView build(Context context, AttributeSet attrs) {
        LocationListItemView_ instance = new LocationListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LocationListItemView build(Context context, AttributeSet attrs, int defStyle) {
        LocationListItemView_ instance = new LocationListItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes binding run once per instance, even if onFinishInflate is called by
        // build() and again by the framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With children already present, for example two from an earlier inflation, inflation
            // is skipped and binding runs against those children, so the layout is never added a
            // second time.
            if (getChildCount() == 0) inflate(getContext(), R.layout.item_location_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap lets registerOnViewChangedListener, which works on the current notifier, reach
        // this instance's notifier; restoring the previous one keeps the change local to this
        // constructor.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's target type decides T; a mismatch surfaces as
        // ClassCastException where the result is assigned, not inside this method.
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        mLocationName = ((TextView) hasViews.internalFindViewById(R.id.location_name));
        // Only these two fields are bound; nothing here attaches listeners.
        mLocationLk = ((TextView) hasViews.internalFindViewById(R.id.location_lk));
    }

}
