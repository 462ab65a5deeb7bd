/*
 * Binds a settings location row: a ConstraintLayout root and six required children, namely a
 * checkbox, two TextViews, an icon, a RelativeLayout and a FrameLayout. Every instance comes from
 * bind, which both inflate overloads call. bind searches the ids in field order, stops at the
 * first absent one and throws with its resource name; otherwise it casts the root and fills every
 * field.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import de.ixtero.umweltinfo.R;

public final class ItemSettingslocationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox editCheckbox;

  @NonNull
  public final TextView itemCountyName;

  @NonNull
  public final TextView itemLocationName;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout mainListItem;

  @NonNull
  public final FrameLayout moveItemIcon;

  /**
   * Private; bind is the only caller, so all six fields come from successful lookups.
   */
  private ItemSettingslocationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox editCheckbox, @NonNull TextView itemCountyName,
      @NonNull TextView itemLocationName, @NonNull ImageView locationIcon,
      @NonNull RelativeLayout mainListItem, @NonNull FrameLayout moveItemIcon) {
    this.rootView = rootView;
    this.editCheckbox = editCheckbox;
    this.itemCountyName = itemCountyName;
    this.itemLocationName = itemLocationName;
    this.locationIcon = locationIcon;
    this.mainListItem = mainListItem;
    this.moveItemIcon = moveItemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingslocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingslocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row, not parent; parent is still passed so the
    // row gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.item_settingslocation_list, parent, false);
    // Attaching calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingslocationListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed search it identifies exactly which of the six
    // views was missing.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.editCheckbox;
      MaterialCheckBox editCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (editCheckbox == null) {
        break missingId;
      }

      id = R.id.itemCountyName;
      TextView itemCountyName = ViewBindings.findChildViewById(rootView, id);
      if (itemCountyName == null) {
        break missingId;
      }

      id = R.id.itemLocationName;
      TextView itemLocationName = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationName == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.mainListItem;
      RelativeLayout mainListItem = ViewBindings.findChildViewById(rootView, id);
      if (mainListItem == null) {
        break missingId;
      }

      id = R.id.moveItemIcon;
      FrameLayout moveItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveItemIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a root that is not a ConstraintLayout then
      // fails with ClassCastException.
      return new ItemSettingslocationListBinding((ConstraintLayout) rootView, editCheckbox,
        itemCountyName, itemLocationName, locationIcon, mainListItem, moveItemIcon);
    }
    // For example, if every view but moveItemIcon exists, the message ends in :id/moveItemIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
