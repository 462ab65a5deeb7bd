/*
 * Binds the my_switch_text and my_switch_text_gewaesser TextViews and the my_switch SwitchCompat
 * of item_setting_list to WaterListItemView fields, and routes switch changes to onCheckSwitch.
 * build() constructs the view through the Context constructor and calls onFinishInflate. Its first
 * call inflates into an empty view and fires this instance's notifier, which runs onViewChanged;
 * the flag turns later calls into plain superclass calls.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WaterListItemView_
    extends WaterListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WaterListItemView_(Context context) {
        super(context);
        init_();
    }

    public static WaterListItemView build(Context context) {
        WaterListItemView_ instance = new WaterListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            if (getChildCount() == 0) inflate(getContext(), R.layout.item_setting_list, this);
            // Binds the fields and attaches the switch listener on the layout that the base
            // constructor has inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The register call works on the current notifier, so this instance's notifier is swapped
        // in for it and the previous one is restored right after.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        mySwitchText = ((TextView) hasViews.internalFindViewById(R.id.my_switch_text));
        mySwitchGewaesserText = ((TextView) hasViews.internalFindViewById(R.id.my_switch_text_gewaesser));
        mySwitch = ((SwitchCompat) hasViews.internalFindViewById(R.id.my_switch));
        {
            // The listener is attached only when this second lookup and mySwitch are both
            // non-null; if my_switch is missing, onCheckSwitch is never reached.
            View view = hasViews.internalFindViewById(R.id.my_switch);
            if (view!= null) {
                if (mySwitch!= null) {
                    mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                            // Forwards the switch and its new state to onCheckSwitch for taps and
                            // for setChecked calls made in code alike.
                            WaterListItemView_.this.onCheckSwitch(compoundButton, flag);
                        }

                    }
                    );
                }
            }
        }
    }

}
