/*
 * Binds the item_infowarning_listitem views to InfosListItemView fields: the
 * infoWarningIconBackground and infoWarningIcon ImageViews and the message_name and
 * sub_message_name TextViews. The constructor registers the instance on its own notifier. build()
 * then calls onFinishInflate, which inflates the layout only when the view has no children and
 * fires that notifier, so onViewChanged runs the four lookups. The alreadyInflated_ flag limits
 * this to the first call.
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

public final class InfosListItemView_
    extends InfosListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfosListItemView_(Context context) {
        super(context);
        init_();
    }

    public static InfosListItemView build(Context context) {
        InfosListItemView_ instance = new InfosListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            if (getChildCount() == 0) inflate(getContext(), R.layout.item_infowarning_listitem, this);
            // Binds the fields on the layout the base constructor inflated, so
            // super.onFinishInflate below already sees them.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one so that the register call below attaches
        // this view to it, then restores the previous notifier so other views are left untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is absent, and the field stays null; a view of another
        // type fails the cast with ClassCastException.
        infoWarningIconBackground = ((ImageView) hasViews.internalFindViewById(R.id.infoWarningIconBackground));
        infoWarningIcon = ((ImageView) hasViews.internalFindViewById(R.id.infoWarningIcon));
        mMessageName = ((TextView) hasViews.internalFindViewById(R.id.message_name));
        mSubMessageName = ((TextView) hasViews.internalFindViewById(R.id.sub_message_name));
    }

}
