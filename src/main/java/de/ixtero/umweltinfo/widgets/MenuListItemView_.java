/*
 * Binds the menu_icon and menu_title views of menu_list_item to MenuListItemView fields. build()
 * constructs the view and calls onFinishInflate. The first call inflates the layout if the view is
 * still empty and fires the notifier that init_ registered this view on, which triggers
 * onViewChanged. Later calls only run the superclass method.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds menu_list_item, which the base constructor inflates. mMenuIcon is bound as a TextView,
 * so the layout element with that id must be a TextView or a subclass.
 */
public final class MenuListItemView_
        extends MenuListItemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuListItemView_(Context context) {
        super(context);
        init_();
    }

    public static MenuListItemView build(Context context) {
        MenuListItemView_ instance = new MenuListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            if (getChildCount() == 0) inflate(getContext(), R.layout.menu_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier so the registration below reaches it, then puts the
        // previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; no listener is attached to either view.
        mMenuIcon = ((TextView) hasViews.internalFindViewById(R.id.menu_icon));
        mMenuTitle = ((TextView) hasViews.internalFindViewById(R.id.menu_title));
    }

}
