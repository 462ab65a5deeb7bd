/*
 * Binds the my_switch_text and my_switch_text_gewaesser TextViews and the my_switch SwitchCompat
 * to LuebStationListItemView fields, and routes the switch's changes to onCheckSwitch. build()
 * creates the view through the single Context constructor and calls onFinishInflate. The first
 * call inflates when the view is empty, then fires this instance's notifier, so onViewChanged
 * binds and attaches the listener; later calls only run the superclass method.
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

/**
 * Same ids and switch handling as WaterListItemView_, but on item_setting_lueblist, which the base
 * constructor inflates.
 */
public final class LuebStationListItemView_
    extends LuebStationListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LuebStationListItemView_(Context context) {
        super(context);
        init_();
    }

    public static LuebStationListItemView build(Context context) {
        LuebStationListItemView_ instance = new LuebStationListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            if (getChildCount() == 0) inflate(getContext(), R.layout.item_setting_lueblist, this);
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
        mySwitchText = ((TextView) hasViews.internalFindViewById(R.id.my_switch_text));
        mySwitchGewaesserText = ((TextView) hasViews.internalFindViewById(R.id.my_switch_text_gewaesser));
        mySwitch = ((SwitchCompat) hasViews.internalFindViewById(R.id.my_switch));
        {
            // The id is looked up a second time, and the listener is attached only when both this
            // lookup and mySwitch are non-null. A layout without my_switch leaves mySwitch null,
            // and onCheckSwitch is never reached.
            View view = hasViews.internalFindViewById(R.id.my_switch);
            if (view!= null) {
                if (mySwitch!= null) {
                    mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                            // Hands the switch and its new checked state straight to
                            // onCheckSwitch, whether the change came from a tap or from setChecked
                            // in code.
                            LuebStationListItemView_.this.onCheckSwitch(compoundButton, flag);
                        }

                    }
                    );
                }
            }
        }
    }

}
