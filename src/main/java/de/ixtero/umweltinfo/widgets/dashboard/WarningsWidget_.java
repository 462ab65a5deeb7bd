/*
 * Binds the title bar, id, icon, title and list views into WarningsWidget and then calls
 * afterViews; unlike InfosWidget_, it binds no subtitle view. Constructors forward the title
 * resources and widget data to the superclass and register the instance with a private notifier.
 * onFinishInflate runs from build or after XML inflation. It inflates
 * widget_dashboard_warnings_rec only into an empty view and notifies once, which drives
 * onViewChanged.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.view.View;

import de.ixtero.umweltinfo.R;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WarningsWidget_ extends WarningsWidget implements HasViews, OnViewChangedListener {

    /**
     * Once true, onFinishInflate neither inflates nor binds again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WarningsWidget_(Context context) {
        super(context);
        init_();
    }

    public WarningsWidget_(Context context, int titleIconRes, String titleRes, String subTitleRes, List<?> mWidgetData) {
        // The superclass constructor inflates the layout and binds its views with the data.
        super(context, titleIconRes, titleRes, subTitleRes, mWidgetData);
        init_();
    }

    /**
     * Four-argument form with no subtitle resource; it otherwise follows the same path.
     */
    public WarningsWidget_(Context context, int titleIconRes, String titleRes, List<?> mWidgetData) {
        super(context, titleIconRes, titleRes, mWidgetData);
        init_();
    }

    public static WarningsWidget build(Context context) {
        WarningsWidget_ instance = new WarningsWidget_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Uses the same layout resource as InfosWidget_, and is skipped when the view already
            // has children.
            if (getChildCount() == 0) inflate(getContext(), R.layout.widget_dashboard_warnings_rec, this);
            // The base constructor has attached the layout's children, so the lookups find them.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier slot is static and shared. Swapping in this instance's notifier,
        // registering, then restoring the previous one keeps the registration tied to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Use build() to create this widget in code, so that onFinishInflate runs as after XML
     * inflation.
     */
    public static WarningsWidget build(Context context, int titleIconRes, String titleRes, String subTitleRes, List<?> mWidgetData) {
        WarningsWidget_ instance = new WarningsWidget_(context, titleIconRes, titleRes, subTitleRes, mWidgetData);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Like the five-argument build, but passes no subtitle resource to the superclass.
     */
    public static WarningsWidget build(Context context, int titleIconRes, String titleRes, List<?> mWidgetData) {
        WarningsWidget_ instance = new WarningsWidget_(context, titleIconRes, titleRes, mWidgetData);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTitleLayout    = hasViews.internalFindViewById(R.id.titlebarlayout);
        mItemid         = hasViews.internalFindViewById(R.id.itemid);
        mTitleIcon      = hasViews.internalFindViewById(R.id.titleicon);
        mTitleText      = hasViews.internalFindViewById(R.id.titletext);
        // Uses the same platform list id as InfosWidget_, so the layout must declare
        // android.R.id.list.
        mInfoWidgetList = hasViews.internalFindViewById(android.R.id.list);
        // Called after all five lookups, so afterViews can use the fields. Nothing here checks
        // them for null.
        afterViews();
    }
}
