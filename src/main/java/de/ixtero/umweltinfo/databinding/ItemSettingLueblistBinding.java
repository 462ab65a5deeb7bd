/*
 * Binds the item_setting_lueblist layout, which uses the same ids and view types as the settings
 * list row: a LinearLayout root that is also exposed as informationList, a SwitchMaterial and two
 * TextViews. Each inflate path ends in bind, which checks the three children in a fixed order and
 * throws on the first one it cannot find. getRoot and informationList return the same view.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixtero.umweltinfo.R;

public final class ItemSettingLueblistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout informationList;

  @NonNull
  public final SwitchMaterial mySwitch;

  @NonNull
  public final TextView mySwitchText;

  @NonNull
  public final TextView mySwitchTextGewaesser;

  private ItemSettingLueblistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout informationList, @NonNull SwitchMaterial mySwitch,
      @NonNull TextView mySwitchText, @NonNull TextView mySwitchTextGewaesser) {
    this.rootView = rootView;
    this.informationList = informationList;
    this.mySwitch = mySwitch;
    this.mySwitchText = mySwitchText;
    this.mySwitchTextGewaesser = mySwitchTextGewaesser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLueblistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLueblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself rather than parent, which matters because
    // bind casts whatever it receives to LinearLayout.
    View root = inflater.inflate(R.layout.item_setting_lueblist, parent, false);
    // The attach step calls addView on parent, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLueblistBinding bind(@NonNull View rootView) {
    // Happens before the lookups, so a root of the wrong type raises ClassCastException regardless
    // of which children exist.
    LinearLayout informationList = (LinearLayout) rootView;
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // my_switch is checked first; if it and later views are missing, only my_switch is reported.
      id = R.id.my_switch;
      SwitchMaterial mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.my_switch_text;
      TextView mySwitchText = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchText == null) {
        break missingId;
      }

      id = R.id.my_switch_text_gewaesser;
      TextView mySwitchTextGewaesser = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextGewaesser == null) {
        break missingId;
      }

      return new ItemSettingLueblistBinding((LinearLayout) rootView, informationList, mySwitch,
        mySwitchText, mySwitchTextGewaesser);
    }
    // Turns the id left over from the failed lookup into its resource name, e.g. one ending in
    // :id/my_switch_text when the switch was found but its text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
