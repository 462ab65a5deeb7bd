/*
 * Binds the title bar, id, icon, title, subtitle and list views into InfosWidget, then calls
 * afterViews. Constructors pass the title resources and widget data to the superclass and register
 * the instance with a per-instance notifier. onFinishInflate runs from build or after XML
 * inflation. It inflates widget_dashboard_warnings_rec only if the view is still empty, then fires
 * the notifier once, and onViewChanged assigns the fields before handing over to afterViews.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.view.View;

import de.ixtero.umweltinfo.R;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfosWidget_ extends InfosWidget implements HasViews, OnViewChangedListener {

    /**
     * Guards the first onFinishInflate call. Once it is set, a second call goes straight to
     * super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfosWidget_(Context context) {
        super(context);
        init_();
    }

    public InfosWidget_(Context context, int titleIconRes, String titleRes, String subTitleRes, List<?> mWidgetData) {
        // The superclass constructor inflates the layout and binds its views before init_.
        super(context, titleIconRes, titleRes, subTitleRes, mWidgetData);
        init_();
    }

    /**
     * Same path as the five-argument form, but with no subtitle argument for the superclass.
     */
    public InfosWidget_(Context context, int titleIconRes, String titleRes, List<?> mWidgetData) {
        super(context, titleIconRes, titleRes, mWidgetData);
        init_();
    }

    public static InfosWidget build(Context context) {
        InfosWidget_ instance = new InfosWidget_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // An already populated view is left as it is, so its children are not duplicated.
            if (getChildCount() == 0) inflate(getContext(), R.layout.widget_dashboard_warnings_rec, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast cannot be checked at runtime, hence the suppression. A mismatched view type
     * surfaces as ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static InfosWidget build(Context context, int titleIconRes, String titleRes, String subTitleRes, List<?> mWidgetData) {
        InfosWidget_ instance = new InfosWidget_(context, titleIconRes, titleRes, subTitleRes, mWidgetData);
        instance.onFinishInflate();
        return instance;
    }

    public static InfosWidget build(Context context, int titleIconRes, String titleRes, List<?> mWidgetData) {
        InfosWidget_ instance = new InfosWidget_(context, titleIconRes, titleRes, mWidgetData);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTitleLayout    = hasViews.internalFindViewById(R.id.titlebarlayout);
        mItemid         = hasViews.internalFindViewById(R.id.itemid);
        mTitleIcon      = hasViews.internalFindViewById(R.id.titleicon);
        mTitleText      = hasViews.internalFindViewById(R.id.titletext);
        mSubtitleText   = hasViews.internalFindViewById(R.id.subtitletext);
        // This is a platform id, so the layout's list view must carry android.R.id.list rather
        // than an id from the app's R.
        mInfoWidgetList = hasViews.internalFindViewById(android.R.id.list);
        // Runs only after every field above is assigned, so afterViews can use them. A missing id
        // means it sees null there.
        afterViews();
    }

}
