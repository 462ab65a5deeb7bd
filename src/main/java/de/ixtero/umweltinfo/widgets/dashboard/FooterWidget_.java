/*
 * Binds the footer title text view into FooterWidget after inflation. Each constructor registers
 * the instance with its own OnViewChangedNotifier. onFinishInflate then runs, either from the
 * framework after XML inflation or from a build method. It inflates widget_dashboard_footer if the
 * view has no children and fires the notifier, which calls onViewChanged to fill mFooterTitleText.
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
 * Adds view binding to FooterWidget, whose constructors inflate the layout. Create instances
 * through build() or from XML, so that onFinishInflate runs.
 */
public final class FooterWidget_ extends FooterWidget implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate call. Later calls skip inflating and binding but still
     * reach super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Field initializers run after the super constructor returns and before init_, so this
     * notifier exists when registration happens.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FooterWidget_(Context context) {
        super(context);
        init_();
    }

    public FooterWidget_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FooterWidget_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static FooterWidget build(Context context, AttributeSet attrs, int defStyle) {
        FooterWidget_ instance = new FooterWidget_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against binding twice. build() calls this directly, and the framework calls it
        // again when the view comes from XML.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating only into an empty view keeps the layout's children from being added
            // twice.
            if (getChildCount() == 0) inflate(getContext(), R.layout.widget_dashboard_footer, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps the static current notifier, so the registration lands on this
        // instance's notifier. Restoring the returned previous notifier leaves the static slot as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T is inferred from the assignment target. A view of the wrong type fails
        // with ClassCastException at the caller, and an id not in the hierarchy yields null.
        return (T) findViewById(id);
    }

    public static FooterWidget build(Context context, AttributeSet attrs) {
        FooterWidget_ instance = new FooterWidget_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FooterWidget build(Context context) {
        FooterWidget_ instance = new FooterWidget_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mFooterTitleText = hasViews.internalFindViewById(R.id.footertitle);
    }

}
