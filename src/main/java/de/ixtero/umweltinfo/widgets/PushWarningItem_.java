/*
 * Binds the text, the status and the two image buttons of item_push_warning to PushWarningItem
 * fields, and makes the images click targets: warnButtonInc calls clickWarnButtonInc and
 * warnButtonDec calls clickWarnButtonDec. The only constructor takes a Context and an
 * AttributeSet, so both the XML path and build() go through it. build() calls onFinishInflate at
 * once, and the flag stops a later call from binding twice.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushWarningItem_
    extends PushWarningItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PushWarningItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PushWarningItem build(Context context, AttributeSet attrs) {
        PushWarningItem_ instance = new PushWarningItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates only into an empty view; with existing children, binding uses them as they
            // are.
            if (getChildCount() == 0) inflate(getContext(), R.layout.item_push_warning, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        warnButtonText = ((TextView) hasViews.internalFindViewById(R.id.warnButtonText));
        warnButtonDec = ((ImageView) hasViews.internalFindViewById(R.id.warnButtonDec));
        warnButtonStat = ((TextView) hasViews.internalFindViewById(R.id.warnButtonStat));
        // All four fields are assigned before the listener blocks, so the null checks below test
        // the fresh bindings.
        warnButtonInc = ((ImageView) hasViews.internalFindViewById(R.id.warnButtonInc));
        {
            // A click listener is attached only when the id resolves and the field is non-null; if
            // the layout lacks warnButtonInc, clickWarnButtonInc is never called.
            View view = hasViews.internalFindViewById(R.id.warnButtonInc);
            if (view!= null) {
                if (warnButtonInc!= null) {
                    warnButtonInc.setOnClickListener(new OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            // Each click on the increase image runs clickWarnButtonInc once; the
                            // decrease block below mirrors this for clickWarnButtonDec.
                            PushWarningItem_.this.clickWarnButtonInc();
                        }

                    }
                    );
                }
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.warnButtonDec);
            if (view!= null) {
                if (warnButtonDec!= null) {
                    warnButtonDec.setOnClickListener(new OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            PushWarningItem_.this.clickWarnButtonDec();
                        }

                    }
                    );
                }
            }
        }
    }

}
