/*
 * Displays one saved location row with a name, a county name, an edit checkbox and a move handle,
 * filled by bind from MyLocationData. The isEdit flag follows the checkbox: user taps update it
 * through the listener, and setEdit sets both the flag and the checkbox for code that drives edit
 * mode.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.data.settings.MyLocationData;
import de.belvonia.mobile.android.initcommon.adapter.Bindable;

public class SettingsLocationListItemView extends RelativeLayout implements Bindable<MyLocationData> {

    protected TextView itemLocationName;
    protected TextView itemCountyName;
    protected CheckBox editCheckbox;
    protected FrameLayout moveItemIcon;

    /**
     * Mirrors the checkbox but is not reset by bind, so a recycled row keeps its previous value
     * until setEdit is called.
     */
    private boolean isEdit = false;

    public SettingsLocationListItemView(Context context) {
        super(context);
        init(context);
    }

    public SettingsLocationListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingsLocationListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static SettingsLocationListItemView build(final Context context) {
        return new SettingsLocationListItemView(context);
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_settingslocation_list, this, true);
        itemLocationName = findViewById(R.id.itemLocationName);
        itemCountyName = findViewById(R.id.itemCountyName);
        editCheckbox = findViewById(R.id.editCheckbox);
        moveItemIcon = findViewById(R.id.moveItemIcon);

        editCheckbox.setOnCheckedChangeListener(this::onEditCheckboxChanged);
    }

    @Override
    public void bind(MyLocationData data) {
        // data must be non-null, since its getters are called directly.
        itemLocationName.setText(data.getLocationName());
        itemCountyName.setText(data.getCountyName());

        // The move handle is disabled again on every bind.
        moveItemIcon.setEnabled(false);
    }

    protected void onEditCheckboxChanged(CompoundButton button, boolean checked) {
        isEdit = checked;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // The listener is removed around setChecked so this programmatic change does not reach
        // onEditCheckboxChanged, which subclasses can override, and then it is attached again.
        editCheckbox.setOnCheckedChangeListener(null);
        editCheckbox.setChecked(edit);
        editCheckbox.setOnCheckedChangeListener(this::onEditCheckboxChanged);
    }
}
