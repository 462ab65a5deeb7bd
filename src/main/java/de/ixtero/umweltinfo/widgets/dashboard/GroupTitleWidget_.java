/*
 * Binds the group title icon and text views into GroupTitleWidget, which is built here only from a
 * Context. The constructor registers the instance with a per-instance notifier. Then build, or the
 * framework, calls onFinishInflate, which inflates widget_dashboard_grouptitle into an empty view
 * once and fires the notifier so onViewChanged assigns both fields.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.view.View;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupTitleWidget_ extends GroupTitleWidget implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GroupTitleWidget_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calling onFinishInflate here gives instances created in code the same inflation and binding
     * that XML inflation triggers.
     */
    public static GroupTitleWidget build(Context context) {
        GroupTitleWidget_ instance = new GroupTitleWidget_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            if (getChildCount() == 0) inflate(getContext(), R.layout.widget_dashboard_grouptitle, this);
            // Binds mGrouptitleIcon and mGrouptitleText, before super.onFinishInflate.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both ids are looked up in this view's hierarchy. If one is absent from the layout, its
        // field is set to null.
        mGrouptitleIcon = hasViews.internalFindViewById(R.id.grouptitleicon);
        mGrouptitleText = hasViews.internalFindViewById(R.id.grouptitle);
    }

}
