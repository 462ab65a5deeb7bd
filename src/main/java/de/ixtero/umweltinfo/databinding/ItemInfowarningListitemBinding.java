/*
 * Wraps one inflated list-item layout with a ConstraintLayout root and exposes its five child
 * views as final fields. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and either builds the holder or throws. A caller therefore gets either a full set of
 * non-null views or an exception, and reads the views through the public fields and getRoot.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ItemInfowarningListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoWarningIcon;

  @NonNull
  public final ImageView infoWarningIconBackground;

  @NonNull
  public final View infoWarningIconSeparator;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView subMessageName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; this is why each
   * public field can be declared non-null.
   */
  private ItemInfowarningListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoWarningIcon, @NonNull ImageView infoWarningIconBackground,
      @NonNull View infoWarningIconSeparator, @NonNull TextView messageName,
      @NonNull TextView subMessageName) {
    this.rootView = rootView;
    this.infoWarningIcon = infoWarningIcon;
    this.infoWarningIconBackground = infoWarningIconBackground;
    this.infoWarningIconSeparator = infoWarningIconSeparator;
    this.messageName = messageName;
    this.subMessageName = subMessageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfowarningListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false lets parent supply layout parameters while
   * keeping root as the item view itself, which bind casts; attaching is then done separately with
   * addView.
   */
  @NonNull
  public static ItemInfowarningListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_infowarning_listitem, parent, false);
    // Passing true with a null parent ends in a NullPointerException here, so a true flag needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfowarningListitemBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so when a lookup fails the error below can still name
    // the missing view.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.infoWarningIcon;
      ImageView infoWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoWarningIcon == null) {
        break missingId;
      }

      id = R.id.infoWarningIconBackground;
      ImageView infoWarningIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoWarningIconBackground == null) {
        break missingId;
      }

      id = R.id.infoWarningIconSeparator;
      View infoWarningIconSeparator = ViewBindings.findChildViewById(rootView, id);
      if (infoWarningIconSeparator == null) {
        break missingId;
      }

      id = R.id.message_name;
      TextView messageName = ViewBindings.findChildViewById(rootView, id);
      if (messageName == null) {
        break missingId;
      }

      id = R.id.sub_message_name;
      TextView subMessageName = ViewBindings.findChildViewById(rootView, id);
      if (subMessageName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException rather than the missing-view error.
      return new ItemInfowarningListitemBinding((ConstraintLayout) rootView, infoWarningIcon,
        infoWarningIconBackground, infoWarningIconSeparator, messageName, subMessageName);
    }
    // getResourceName gives a package:id/entry string, so a missing message_name yields a message
    // ending in :id/message_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
