/*
 * A settings row that shows a station's name and water body next to a switch, bound from a pair of
 * HndStation and LocationConfig. The switch state comes either from the station's own active flag
 * or from whether the config's chosen stations contain the station, depending on setStateList,
 * which must be called before bind to take effect. Toggling the switch tags the view and runs its
 * click listener, and isActive reports the switch state.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Pair;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.belvonia.mobile.android.initcommon.adapter.Bindable;

public class WaterListItemView extends LinearLayout implements Bindable<Pair<HndStation, LocationConfig>> {
    public static String WATER_SWITCH_CHANGED = "WATER_SWITCH_CHANGED";
    private HndStation mHndStation;
    private LocationConfig mLocationConfig;
    private boolean isStateList = false;

    protected TextView mySwitchText, mySwitchGewaesserText;
    protected SwitchCompat mySwitch;

    public WaterListItemView(final Context context) {
        super(context);
        init(context);
    }

    public WaterListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WaterListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public static WaterListItemView build(Context context) {
        return new WaterListItemView(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_setting_list, this, true);
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mySwitchText = findViewById(R.id.my_switch_text);
        mySwitchGewaesserText = findViewById(R.id.my_switch_text_gewaesser);
        mySwitch = findViewById(R.id.my_switch);
        // The listener also runs when bind calls setChecked and the state changes, so binding a
        // row whose state differs fires the click listener too.
        mySwitch.setOnCheckedChangeListener(this::onCheckSwitch);
    }

    @Override
    public void bind(final Pair<HndStation, LocationConfig> listItem) {
        // A pair with a null station is ignored and keeps the earlier station, config and texts. A
        // null name or water body also leaves the old text in place.
        if (listItem.first != null) {
            mHndStation = listItem.first;
            mLocationConfig = listItem.second;

            if (mHndStation.getPgname() != null)
                mySwitchText.setText(mHndStation.getPgname());

            if (mHndStation.getGewaesser() != null)
                mySwitchGewaesserText.setText(mHndStation.getGewaesser());

            if (isStateList) {
                mySwitch.setChecked(mHndStation.isActive());
            } else {
                if (listItem.second != null) {
                    mySwitch.setChecked(mLocationConfig.getChoosenHndStations().contains(mHndStation));
                }
            }
        }
    }

    protected void onCheckSwitch(CompoundButton button, boolean isChecked) {
        // The tag is set before callOnClick, so a click listener can read WATER_SWITCH_CHANGED
        // under the view's id.
        setTag(getId(), WATER_SWITCH_CHANGED);
        callOnClick();
    }

    public void setStateList(boolean stateList) {
        isStateList = stateList;
    }

    public boolean isActive() {
        return mySwitch.isChecked();
    }
}
