/*
 * Holds typed references to the views of the fragment_settings_information layout: eleven
 * switches, two buttons, three linear layouts and eighteen text views. The only way to create an
 * instance is bind, called directly or from an inflate overload after inflation. bind resolves the
 * 33 child views one after another in field-declaration order and stops at the first one that is
 * missing. The root LinearLayout doubles as informationList, so every field, including the root,
 * is non-null and final once construction succeeds.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixtero.umweltinfo.R;

public final class FragmentSettingsInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial alderTree;

  @NonNull
  public final SwitchMaterial ambrosia;

  @NonNull
  public final SwitchMaterial ashTree;

  @NonNull
  public final SwitchMaterial birchTree;

  @NonNull
  public final SwitchMaterial daceTree;

  @NonNull
  public final SwitchMaterial forestFire;

  @NonNull
  public final SwitchMaterial grasses;

  @NonNull
  public final LinearLayout hndLayout;

  /**
   * Same object as rootView and getRoot(): bind assigns the cast root instead of looking up a
   * child with this name.
   */
  @NonNull
  public final LinearLayout informationList;

  @NonNull
  public final SwitchMaterial lowWaterMap;

  @NonNull
  public final TextView lowWaterTitle;

  @NonNull
  public final LinearLayout luebLayout;

  @NonNull
  public final AppCompatButton luebSelect;

  @NonNull
  public final TextView luebTitle;

  @NonNull
  public final SwitchMaterial mugwort;

  @NonNull
  public final TextView mySwitchTextLowWater;

  @NonNull
  public final TextView mySwitchTextOzon;

  /**
   * mySwitchTextPo7001 through mySwitchTextPo7008 are eight separate fields, each bound to its own
   * id from my_switch_text_po7001 to my_switch_text_po7008.
   */
  @NonNull
  public final TextView mySwitchTextPo7001;

  @NonNull
  public final TextView mySwitchTextPo7002;

  @NonNull
  public final TextView mySwitchTextPo7003;

  @NonNull
  public final TextView mySwitchTextPo7004;

  @NonNull
  public final TextView mySwitchTextPo7005;

  @NonNull
  public final TextView mySwitchTextPo7006;

  @NonNull
  public final TextView mySwitchTextPo7007;

  @NonNull
  public final TextView mySwitchTextPo7008;

  @NonNull
  public final TextView mySwitchTextWbi;

  @NonNull
  public final TextView ozonTitle;

  @NonNull
  public final SwitchMaterial ozoneMap;

  @NonNull
  public final TextView pollenPollution;

  @NonNull
  public final SwitchMaterial rye;

  @NonNull
  public final TextView waterLevels;

  @NonNull
  public final AppCompatButton waterLevelsSelect;

  @NonNull
  public final TextView wbiTitle;

  /**
   * Parameters come in the same order as the field declarations and the arguments in bind. Long
   * runs of parameters share a type, such as the eleven TextViews from mySwitchTextLowWater to
   * mySwitchTextWbi, so swapping two of them would still compile and silently mix up the fields;
   * keep the three lists aligned when adding a view.
   */
  private FragmentSettingsInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial alderTree, @NonNull SwitchMaterial ambrosia,
      @NonNull SwitchMaterial ashTree, @NonNull SwitchMaterial birchTree,
      @NonNull SwitchMaterial daceTree, @NonNull SwitchMaterial forestFire,
      @NonNull SwitchMaterial grasses, @NonNull LinearLayout hndLayout,
      @NonNull LinearLayout informationList, @NonNull SwitchMaterial lowWaterMap,
      @NonNull TextView lowWaterTitle, @NonNull LinearLayout luebLayout,
      @NonNull AppCompatButton luebSelect, @NonNull TextView luebTitle,
      @NonNull SwitchMaterial mugwort, @NonNull TextView mySwitchTextLowWater,
      @NonNull TextView mySwitchTextOzon, @NonNull TextView mySwitchTextPo7001,
      @NonNull TextView mySwitchTextPo7002, @NonNull TextView mySwitchTextPo7003,
      @NonNull TextView mySwitchTextPo7004, @NonNull TextView mySwitchTextPo7005,
      @NonNull TextView mySwitchTextPo7006, @NonNull TextView mySwitchTextPo7007,
      @NonNull TextView mySwitchTextPo7008, @NonNull TextView mySwitchTextWbi,
      @NonNull TextView ozonTitle, @NonNull SwitchMaterial ozoneMap,
      @NonNull TextView pollenPollution, @NonNull SwitchMaterial rye,
      @NonNull TextView waterLevels, @NonNull AppCompatButton waterLevelsSelect,
      @NonNull TextView wbiTitle) {
    this.rootView = rootView;
    this.alderTree = alderTree;
    this.ambrosia = ambrosia;
    this.ashTree = ashTree;
    this.birchTree = birchTree;
    this.daceTree = daceTree;
    this.forestFire = forestFire;
    this.grasses = grasses;
    this.hndLayout = hndLayout;
    this.informationList = informationList;
    this.lowWaterMap = lowWaterMap;
    this.lowWaterTitle = lowWaterTitle;
    this.luebLayout = luebLayout;
    this.luebSelect = luebSelect;
    this.luebTitle = luebTitle;
    this.mugwort = mugwort;
    this.mySwitchTextLowWater = mySwitchTextLowWater;
    this.mySwitchTextOzon = mySwitchTextOzon;
    this.mySwitchTextPo7001 = mySwitchTextPo7001;
    this.mySwitchTextPo7002 = mySwitchTextPo7002;
    this.mySwitchTextPo7003 = mySwitchTextPo7003;
    this.mySwitchTextPo7004 = mySwitchTextPo7004;
    this.mySwitchTextPo7005 = mySwitchTextPo7005;
    this.mySwitchTextPo7006 = mySwitchTextPo7006;
    this.mySwitchTextPo7007 = mySwitchTextPo7007;
    this.mySwitchTextPo7008 = mySwitchTextPo7008;
    this.mySwitchTextWbi = mySwitchTextWbi;
    this.ozonTitle = ozonTitle;
    this.ozoneMap = ozoneMap;
    this.pollenPollution = pollenPollution;
    this.rye = rye;
    this.waterLevels = waterLevels;
    this.waterLevelsSelect = waterLevelsSelect;
    this.wbiTitle = wbiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that informationList holds.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself because attachToRoot is false; the parent, when given,
    // only supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: an absent view ends in a NullPointerException, so callers can use every
   * field of the result without checks.
   */
  @NonNull
  public static FragmentSettingsInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so after any break id names the view that came back
    // null. With several views absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.alder_tree;
      SwitchMaterial alderTree = ViewBindings.findChildViewById(rootView, id);
      if (alderTree == null) {
        break missingId;
      }

      id = R.id.ambrosia;
      SwitchMaterial ambrosia = ViewBindings.findChildViewById(rootView, id);
      if (ambrosia == null) {
        break missingId;
      }

      id = R.id.ash_tree;
      SwitchMaterial ashTree = ViewBindings.findChildViewById(rootView, id);
      if (ashTree == null) {
        break missingId;
      }

      id = R.id.birch_tree;
      SwitchMaterial birchTree = ViewBindings.findChildViewById(rootView, id);
      if (birchTree == null) {
        break missingId;
      }

      id = R.id.dace_tree;
      SwitchMaterial daceTree = ViewBindings.findChildViewById(rootView, id);
      if (daceTree == null) {
        break missingId;
      }

      id = R.id.forest_fire;
      SwitchMaterial forestFire = ViewBindings.findChildViewById(rootView, id);
      if (forestFire == null) {
        break missingId;
      }

      id = R.id.grasses;
      SwitchMaterial grasses = ViewBindings.findChildViewById(rootView, id);
      if (grasses == null) {
        break missingId;
      }

      id = R.id.hndLayout;
      LinearLayout hndLayout = ViewBindings.findChildViewById(rootView, id);
      if (hndLayout == null) {
        break missingId;
      }

      // The root is used here instead of a lookup. The cast comes after eight lookups, so a view
      // missing among alder_tree through hndLayout is reported before a root that is not a
      // LinearLayout can raise ClassCastException.
      LinearLayout informationList = (LinearLayout) rootView;

      id = R.id.low_water_map;
      SwitchMaterial lowWaterMap = ViewBindings.findChildViewById(rootView, id);
      if (lowWaterMap == null) {
        break missingId;
      }

      id = R.id.low_water_title;
      TextView lowWaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (lowWaterTitle == null) {
        break missingId;
      }

      id = R.id.lueb_layout;
      LinearLayout luebLayout = ViewBindings.findChildViewById(rootView, id);
      if (luebLayout == null) {
        break missingId;
      }

      id = R.id.lueb_select;
      AppCompatButton luebSelect = ViewBindings.findChildViewById(rootView, id);
      if (luebSelect == null) {
        break missingId;
      }

      id = R.id.lueb_title;
      TextView luebTitle = ViewBindings.findChildViewById(rootView, id);
      if (luebTitle == null) {
        break missingId;
      }

      id = R.id.mugwort;
      SwitchMaterial mugwort = ViewBindings.findChildViewById(rootView, id);
      if (mugwort == null) {
        break missingId;
      }

      id = R.id.my_switch_text_low_water;
      TextView mySwitchTextLowWater = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLowWater == null) {
        break missingId;
      }

      id = R.id.my_switch_text_ozon;
      TextView mySwitchTextOzon = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextOzon == null) {
        break missingId;
      }

      // The eight numbered lookups run in ascending order; if po7005 through po7008 are all
      // absent, id stops at R.id.my_switch_text_po7005 and only that one is named.
      id = R.id.my_switch_text_po7001;
      TextView mySwitchTextPo7001 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextPo7001 == null) {
        break missingId;
      }

      id = R.id.my_switch_text_po7002;
      TextView mySwitchTextPo7002 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextPo7002 == null) {
        break missingId;
      }

      id = R.id.my_switch_text_po7003;
      TextView mySwitchTextPo7003 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextPo7003 == null) {
        break missingId;
      }

      id = R.id.my_switch_text_po7004;
      TextView mySwitchTextPo7004 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextPo7004 == null) {
        break missingId;
      }

      id = R.id.my_switch_text_po7005;
      TextView mySwitchTextPo7005 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextPo7005 == null) {
        break missingId;
      }

      id = R.id.my_switch_text_po7006;
      TextView mySwitchTextPo7006 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextPo7006 == null) {
        break missingId;
      }

      id = R.id.my_switch_text_po7007;
      TextView mySwitchTextPo7007 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextPo7007 == null) {
        break missingId;
      }

      id = R.id.my_switch_text_po7008;
      TextView mySwitchTextPo7008 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextPo7008 == null) {
        break missingId;
      }

      id = R.id.my_switch_text_wbi;
      TextView mySwitchTextWbi = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextWbi == null) {
        break missingId;
      }

      id = R.id.ozon_title;
      TextView ozonTitle = ViewBindings.findChildViewById(rootView, id);
      if (ozonTitle == null) {
        break missingId;
      }

      id = R.id.ozone_map;
      SwitchMaterial ozoneMap = ViewBindings.findChildViewById(rootView, id);
      if (ozoneMap == null) {
        break missingId;
      }

      id = R.id.pollen_pollution;
      TextView pollenPollution = ViewBindings.findChildViewById(rootView, id);
      if (pollenPollution == null) {
        break missingId;
      }

      id = R.id.rye;
      SwitchMaterial rye = ViewBindings.findChildViewById(rootView, id);
      if (rye == null) {
        break missingId;
      }

      id = R.id.water_levels;
      TextView waterLevels = ViewBindings.findChildViewById(rootView, id);
      if (waterLevels == null) {
        break missingId;
      }

      id = R.id.water_levels_select;
      AppCompatButton waterLevelsSelect = ViewBindings.findChildViewById(rootView, id);
      if (waterLevelsSelect == null) {
        break missingId;
      }

      id = R.id.wbi_title;
      TextView wbiTitle = ViewBindings.findChildViewById(rootView, id);
      if (wbiTitle == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The root is cast again and passed alongside
      // informationList, so both fields refer to one object.
      return new FragmentSettingsInformationBinding((LinearLayout) rootView, alderTree, ambrosia,
          ashTree, birchTree, daceTree, forestFire, grasses, hndLayout, informationList,
          lowWaterMap, lowWaterTitle, luebLayout, luebSelect, luebTitle, mugwort,
          mySwitchTextLowWater, mySwitchTextOzon, mySwitchTextPo7001, mySwitchTextPo7002,
          mySwitchTextPo7003, mySwitchTextPo7004, mySwitchTextPo7005, mySwitchTextPo7006,
          mySwitchTextPo7007, mySwitchTextPo7008, mySwitchTextWbi, ozonTitle, ozoneMap,
          pollenPollution, rye, waterLevels, waterLevelsSelect, wbiTitle);
    }
    // For example, a layout that has alder_tree but lacks ambrosia leaves id at R.id.ambrosia, and
    // the message ends with the resource name whose entry part is id/ambrosia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
