/*
 * Binds the views of the activity_air_quality layout to typed fields. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up six child views by ID
 * and stores them, with the root, in a new instance. bind can also be called on its own with a
 * root that was inflated elsewhere. If a child is not found, binding stops with a
 * NullPointerException naming the first missing ID, so code holding an instance can use each field
 * without null checks.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixtero.umweltinfo.R;

public final class ActivityAirQualityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot as the layout's top-level
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout airQualityList;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAirQualityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airQualityList, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView imageview, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.airQualityList = airQualityList;
    this.appBarLayout = appBarLayout;
    this.imageview = imageview;
    this.text1 = text1;
    this.text2 = text2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_air_quality, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirQualityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the first view not found, and the views after it are never checked.
    missingId: {
      id = R.id.air_quality_list;
      LinearLayout airQualityList = ViewBindings.findChildViewById(rootView, id);
      if (airQualityList == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityAirQualityBinding((LinearLayout) rootView, airQualityList, appBarLayout,
          imageview, text1, text2, toolbar);
    }
    // Converts the numeric ID into its full resource name so the exception message reads as an ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
