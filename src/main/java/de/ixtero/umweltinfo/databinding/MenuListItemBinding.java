/*
 * Binds a menu list item, a LinearLayout root holding two TextViews named menu_icon and
 * menu_title, to typed fields. The no-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches to parent, and calls bind. bind returns the holder only if both
 * views are found; otherwise it throws with the name of the first missing one.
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

import de.ixtero.umweltinfo.R;

public final class MenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuIcon;

  @NonNull
  public final TextView menuTitle;

  private MenuListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuIcon,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the item itself, which bind casts; attaching is done afterwards
    // with addView when requested.
    View root = inflater.inflate(R.layout.menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListItemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error can name it; menu_icon is checked before menu_title.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.menu_icon;
      TextView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new MenuListItemBinding((LinearLayout) rootView, menuIcon, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With menu_icon present and menu_title absent, the message ends in :id/menu_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
