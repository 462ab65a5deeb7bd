/*
 * Binds the activity_air_quality_detail layout to one image view and two text views. The inflate
 * methods create the tree and pass its root to bind. bind also works on its own with a root built
 * elsewhere, and it fails fast with a NullPointerException when any of the three children is
 * absent.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityAirQualityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ActivityAirQualityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageview, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirQualityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is not given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirQualityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root that bind needs;
    // attaching, if requested, is done by hand and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_quality_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirQualityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageview, text1, text2, and id tracks the current one. If text1
    // and text2 are both missing, the message names only text1.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityAirQualityDetailBinding((LinearLayout) rootView, imageview, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
