/*
 * Binds the location list item, a LinearLayout root with two TextViews, to typed fields. The
 * no-parent inflate delegates to the three-argument one, which inflates, optionally attaches to
 * parent, and passes the root to bind. bind checks location_lk and then location_name and throws
 * on the first one that is absent.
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

public final class ItemLocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationLk;

  @NonNull
  public final TextView locationName;

  private ItemLocationListBinding(@NonNull LinearLayout rootView, @NonNull TextView locationLk,
      @NonNull TextView locationName) {
    this.rootView = rootView;
    this.locationLk = locationLk;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the item view that bind casts to LinearLayout, while parent
    // still supplies layout parameters; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationListBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error names the missing view; if both views are absent,
    // only location_lk is reported, because the block is left at the first failure.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.location_lk;
      TextView locationLk = ViewBindings.findChildViewById(rootView, id);
      if (locationLk == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after both
      // children were found.
      return new ItemLocationListBinding((LinearLayout) rootView, locationLk, locationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
