/*
 * Binds the activity_highwater_detail_levels layout, whose root is a ScrollView, to an image view
 * and a text view. The inflate methods produce the tree and pass its root to bind, which resolves
 * both children by ID. A root missing either child makes bind throw a NullPointerException naming
 * the first missing ID, so callers never receive an instance with an unset field.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityHighwaterDetailLevelsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView warnlevels;

  private ActivityHighwaterDetailLevelsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageview, @NonNull TextView warnlevels) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.warnlevels = warnlevels;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighwaterDetailLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighwaterDetailLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; attaching to parent is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_highwater_detail_levels, parent, false);
    // When attaching is requested, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighwaterDetailLevelsBinding bind(@NonNull View rootView) {
    int id;
    // imageview is tried first, then warnlevels. id is updated before each lookup so that a break
    // reports the right ID.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.warnlevels;
      TextView warnlevels = ViewBindings.findChildViewById(rootView, id);
      if (warnlevels == null) {
        break missingId;
      }

      // Works only when rootView is a ScrollView; any other type fails this cast with a
      // ClassCastException.
      return new ActivityHighwaterDetailLevelsBinding((ScrollView) rootView, imageview,
          warnlevels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
