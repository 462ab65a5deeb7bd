/*
 * Binds the same four item_infowarning_listitem views as InfosListItemView_, two ImageViews and
 * two TextViews, into WarningsListItemView fields. The constructor registers the instance on its
 * own notifier. build() then calls onFinishInflate, which inflates the layout only when the view
 * is empty and fires the notifier, so onViewChanged does the lookups.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WarningsListItemView_
    extends WarningsListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WarningsListItemView_(Context context) {
        super(context);
        init_();
    }

    public static WarningsListItemView build(Context context) {
        WarningsListItemView_ instance = new WarningsListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Once the flag is set, later onFinishInflate calls skip rebinding and only run the
        // superclass method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            if (getChildCount() == 0) inflate(getContext(), R.layout.item_infowarning_listitem, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration reaches it, then restores the
        // previous notifier for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null for an absent id; a view of another type throws ClassCastException
        // at the cast.
        infoWarningIconBackground = ((ImageView) hasViews.internalFindViewById(R.id.infoWarningIconBackground));
        infoWarningIcon = ((ImageView) hasViews.internalFindViewById(R.id.infoWarningIcon));
        mMessageName = ((TextView) hasViews.internalFindViewById(R.id.message_name));
        mSubMessageName = ((TextView) hasViews.internalFindViewById(R.id.sub_message_name));
    }

}
