/*
 * Renders one station row in a settings list with a name line, a location line and a switch,
 * filled by bind from a station paired with a location config. The switch's meaning depends on
 * isStateList, which callers set before binding: either it mirrors the station's own active flag,
 * or it shows whether the config's chosen stations contain the station. A switch toggle has no
 * listener of its own for outside code; instead it tags the row and fires the row's click handler,
 * which reads isActive for the new state.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Pair;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;
import de.belvonia.mobile.android.initcommon.adapter.Bindable;

public class LuebStationListItemView extends LinearLayout implements Bindable<Pair<LuebStation, LocationConfig>> {

    protected TextView mySwitchText;
    protected TextView mySwitchGewaesserText;
    protected SwitchCompat mySwitch;

    /**
     * Chooses the source of the switch state in bind; it is false by default, so without
     * setStateList(true) the switch follows the location config.
     */
    private boolean isStateList = false;

    private LuebStation mLuebStation;
    private LocationConfig mLocationConfig;

    /**
     * Tag value set by onCheckSwitch so the row's click listener can tell a switch change from an
     * ordinary tap.
     */
    public static String LUEB_SWITCH_CHANGED = "LUEB_SWITCH_CHANGED";

    public LuebStationListItemView(final Context context) {
        super(context);
        init(context);
    }

    public LuebStationListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LuebStationListItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static LuebStationListItemView build(final Context context) {
        return new LuebStationListItemView(context);
    }

    private void init(final Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this row, and the
        // params set next make it fill the parent's width and wrap its height.
        LayoutInflater.from(context).inflate(R.layout.item_setting_lueblist, this, true);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mySwitchText = findViewById(R.id.my_switch_text);
        mySwitchGewaesserText = findViewById(R.id.my_switch_text_gewaesser);
        mySwitch = findViewById(R.id.my_switch);

        mySwitch.setOnCheckedChangeListener(this::onCheckSwitch);
    }

    @Override
    public void bind(final Pair<LuebStation, LocationConfig> listItem) {

        // A null station skips the whole bind, leaving the previous station, config, texts and
        // switch state in place.
        if (listItem.first != null) {
            mLuebStation = listItem.first;
            mLocationConfig = listItem.second;

            // Null texts are skipped rather than cleared, so the view keeps whatever text it
            // showed before.
            if (mLuebStation.getLocationName() != null)
                mySwitchText.setText(mLuebStation.getLocationName());
            if (mLuebStation.getLocation() != null)
                mySwitchGewaesserText.setText(mLuebStation.getLocation());

            if (isStateList) {
                // setChecked calls onCheckSwitch only when the state actually changes, so binding
                // a recycled row can itself reach the row's click handler.
                mySwitch.setChecked(mLuebStation.isActive());
            } else {
                // contains relies on LuebStation's equals; with a null config the switch keeps its
                // earlier state.
                if (listItem.second != null)
                    mySwitch.setChecked(mLocationConfig.getChoosenLuebStations().contains(mLuebStation));
            }
        }
    }

    protected void onCheckSwitch(CompoundButton compoundButton, boolean isChecked) {
        // The tag is stored with the view's own id as key, then callOnClick runs the row's
        // OnClickListener synchronously if one is set.
        setTag(getId(), LUEB_SWITCH_CHANGED);
        callOnClick();
    }

    public boolean isStateList() {
        return isStateList;
    }

    public void setStateList(boolean stateList) {
        isStateList = stateList;
    }

    public boolean isActive() {
        // Reads the switch, not the station, so it reflects the user's latest toggle before any
        // model update.
        return mySwitch.isChecked();
    }
}
