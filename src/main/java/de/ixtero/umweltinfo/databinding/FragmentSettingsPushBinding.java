/*
 * Inflates the push-notification settings layout and collects 21 of its child views into final
 * fields, so callers reach them by field instead of searching by id. Both inflate overloads create
 * the view tree and pass its root to bind, and bind looks up every child by its R.id before
 * calling the private constructor. An instance therefore exists only if every lookup succeeded.
 * Otherwise bind throws a NullPointerException naming the first id it could not find, and no
 * partial binding is returned. The class keeps no state beyond these references, which all point
 * into the single view tree handed to bind.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.widgets.PushWarningItem;

public final class FragmentSettingsPushBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout there, so the layout's
   * top-level element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is filled only from a successful lookup in bind, so it is non-null for
   * as long as the binding exists.
   */
  @NonNull
  public final TextView myLocationsTitle;

  @NonNull
  public final SwitchMaterial preInfoSwitch;

  @NonNull
  public final SwitchMaterial pushEnableSwitch;

  @NonNull
  public final LinearLayout pushLegend;

  @NonNull
  public final RelativeLayout pushNotifyButton;

  @NonNull
  public final RelativeLayout pushNotifyEnableButton;

  @NonNull
  public final TextView textPushEnable;

  @NonNull
  public final TextView textVorab;

  @NonNull
  public final TextView textVorabSub;

  @NonNull
  public final PushWarningItem warnAllSetting;

  @NonNull
  public final PushWarningItem warnBadIceSetting;

  @NonNull
  public final PushWarningItem warnHeavyrainSetting;

  @NonNull
  public final PushWarningItem warnHeavysnowSetting;

  @NonNull
  public final PushWarningItem warnHeavystormSetting;

  @NonNull
  public final PushWarningItem warnHighWater;

  @NonNull
  public final PushWarningItem warnHotSetting;

  @NonNull
  public final PushWarningItem warnIceSetting;

  @NonNull
  public final PushWarningItem warnOzon;

  @NonNull
  public final PushWarningItem warnThunderstormSetting;

  @NonNull
  public final PushWarningItem warnUVSetting;

  @NonNull
  public final PushWarningItem warnWindstormSetting;

  /**
   * This constructor is private, so instances come only from bind, which passes the constructor
   * nothing but views it has already checked for null.
   */
  private FragmentSettingsPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myLocationsTitle, @NonNull SwitchMaterial preInfoSwitch,
      @NonNull SwitchMaterial pushEnableSwitch, @NonNull LinearLayout pushLegend,
      @NonNull RelativeLayout pushNotifyButton, @NonNull RelativeLayout pushNotifyEnableButton,
      @NonNull TextView textPushEnable, @NonNull TextView textVorab, @NonNull TextView textVorabSub,
      @NonNull PushWarningItem warnAllSetting, @NonNull PushWarningItem warnBadIceSetting,
      @NonNull PushWarningItem warnHeavyrainSetting, @NonNull PushWarningItem warnHeavysnowSetting,
      @NonNull PushWarningItem warnHeavystormSetting, @NonNull PushWarningItem warnHighWater,
      @NonNull PushWarningItem warnHotSetting, @NonNull PushWarningItem warnIceSetting,
      @NonNull PushWarningItem warnOzon, @NonNull PushWarningItem warnThunderstormSetting,
      @NonNull PushWarningItem warnUVSetting, @NonNull PushWarningItem warnWindstormSetting) {
    this.rootView = rootView;
    this.myLocationsTitle = myLocationsTitle;
    this.preInfoSwitch = preInfoSwitch;
    this.pushEnableSwitch = pushEnableSwitch;
    this.pushLegend = pushLegend;
    this.pushNotifyButton = pushNotifyButton;
    this.pushNotifyEnableButton = pushNotifyEnableButton;
    this.textPushEnable = textPushEnable;
    this.textVorab = textVorab;
    this.textVorabSub = textVorabSub;
    this.warnAllSetting = warnAllSetting;
    this.warnBadIceSetting = warnBadIceSetting;
    this.warnHeavyrainSetting = warnHeavyrainSetting;
    this.warnHeavysnowSetting = warnHeavysnowSetting;
    this.warnHeavystormSetting = warnHeavystormSetting;
    this.warnHighWater = warnHighWater;
    this.warnHotSetting = warnHotSetting;
    this.warnIceSetting = warnIceSetting;
    this.warnOzon = warnOzon;
    this.warnThunderstormSetting = warnThunderstormSetting;
    this.warnUVSetting = warnUVSetting;
    this.warnWindstormSetting = warnWindstormSetting;
  }

  /**
   * This narrows the View return type of ViewBinding to ConstraintLayout, so callers can use the
   * root without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater has no parent to build layout params for the root,
   * so layout attributes set on the root element are ignored until a container sets its own
   * params.
   */
  @NonNull
  public static FragmentSettingsPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that it can build layout params, and attaching
    // is always false here. When attachToParent is true, the root is added by hand instead, which
    // requires a non-null parent. A null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.fragment_settings_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view returned by inflate is the layout's root rather than the parent, so bind searches
    // the right tree.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, so it can also bind a tree that was
   * inflated elsewhere, for example in a fragment's onViewCreated.
   */
  @NonNull
  public static FragmentSettingsPushBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss, so only that id is reported.
      // If both textVorab and warnOzon were absent, the message would name textVorab.
      id = R.id.myLocationsTitle;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent. A view that has the id but the wrong class fails with a ClassCastException at this
      // assignment and never reaches the null check.
      TextView myLocationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myLocationsTitle == null) {
        break missingId;
      }

      id = R.id.preInfoSwitch;
      SwitchMaterial preInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (preInfoSwitch == null) {
        break missingId;
      }

      id = R.id.pushEnableSwitch;
      SwitchMaterial pushEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushEnableSwitch == null) {
        break missingId;
      }

      id = R.id.pushLegend;
      LinearLayout pushLegend = ViewBindings.findChildViewById(rootView, id);
      if (pushLegend == null) {
        break missingId;
      }

      id = R.id.pushNotifyButton;
      RelativeLayout pushNotifyButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifyButton == null) {
        break missingId;
      }

      id = R.id.pushNotifyEnableButton;
      RelativeLayout pushNotifyEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifyEnableButton == null) {
        break missingId;
      }

      id = R.id.textPushEnable;
      TextView textPushEnable = ViewBindings.findChildViewById(rootView, id);
      if (textPushEnable == null) {
        break missingId;
      }

      id = R.id.textVorab;
      TextView textVorab = ViewBindings.findChildViewById(rootView, id);
      if (textVorab == null) {
        break missingId;
      }

      id = R.id.textVorabSub;
      TextView textVorabSub = ViewBindings.findChildViewById(rootView, id);
      if (textVorabSub == null) {
        break missingId;
      }

      // The remaining twelve lookups all expect the custom PushWarningItem widget and follow the
      // same assign, find and check pattern.
      id = R.id.warnAllSetting;
      PushWarningItem warnAllSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnAllSetting == null) {
        break missingId;
      }

      id = R.id.warnBadIceSetting;
      PushWarningItem warnBadIceSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnBadIceSetting == null) {
        break missingId;
      }

      id = R.id.warnHeavyrainSetting;
      PushWarningItem warnHeavyrainSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnHeavyrainSetting == null) {
        break missingId;
      }

      id = R.id.warnHeavysnowSetting;
      PushWarningItem warnHeavysnowSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnHeavysnowSetting == null) {
        break missingId;
      }

      id = R.id.warnHeavystormSetting;
      PushWarningItem warnHeavystormSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnHeavystormSetting == null) {
        break missingId;
      }

      id = R.id.warnHighWater;
      PushWarningItem warnHighWater = ViewBindings.findChildViewById(rootView, id);
      if (warnHighWater == null) {
        break missingId;
      }

      id = R.id.warnHotSetting;
      PushWarningItem warnHotSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnHotSetting == null) {
        break missingId;
      }

      id = R.id.warnIceSetting;
      PushWarningItem warnIceSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnIceSetting == null) {
        break missingId;
      }

      id = R.id.warnOzon;
      PushWarningItem warnOzon = ViewBindings.findChildViewById(rootView, id);
      if (warnOzon == null) {
        break missingId;
      }

      id = R.id.warnThunderstormSetting;
      PushWarningItem warnThunderstormSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnThunderstormSetting == null) {
        break missingId;
      }

      id = R.id.warnUVSetting;
      PushWarningItem warnUVSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnUVSetting == null) {
        break missingId;
      }

      id = R.id.warnWindstormSetting;
      PushWarningItem warnWindstormSetting = ViewBindings.findChildViewById(rootView, id);
      if (warnWindstormSetting == null) {
        break missingId;
      }

      // This line is reached only after all 21 lookups returned non-null views, and it is the only
      // successful exit from bind.
      return new FragmentSettingsPushBinding((ConstraintLayout) rootView, myLocationsTitle,
          preInfoSwitch, pushEnableSwitch, pushLegend, pushNotifyButton, pushNotifyEnableButton,
          textPushEnable, textVorab, textVorabSub, warnAllSetting, warnBadIceSetting,
          warnHeavyrainSetting, warnHeavysnowSetting, warnHeavystormSetting, warnHighWater,
          warnHotSetting, warnIceSetting, warnOzon, warnThunderstormSetting, warnUVSetting,
          warnWindstormSetting);
    }
    // Execution reaches this point only through a break, when id still holds the failed resource
    // id. getResourceName turns it into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the rule that every field of a binding
    // holds a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
