/*
 * Gives typed access to the views of the activity_infodetailmap layout: an app bar with its
 * toolbar and two image views, mapview and legendview. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required view under that root in a fixed order,
 * then either returns a binding that holds all of them or throws for the first one missing.
 * Callers keep the binding, use getRoot as the screen's content and reach the images through the
 * public fields.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixtero.umweltinfo.R;

/**
 * Holds references only; it does no lookups after construction, so the fields stay tied to the
 * tree that was passed to bind.
 */
public final class ActivityInfodetailmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView legendview;

  @NonNull
  public final ImageView mapview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInfodetailmapBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView legendview,
      @NonNull ImageView mapview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.legendview = legendview;
    this.mapview = mapview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfodetailmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfodetailmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives the right view. A given parent still supplies layout params, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_infodetailmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfodetailmapBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.legendview;
      ImageView legendview = ViewBindings.findChildViewById(rootView, id);
      if (legendview == null) {
        break missingId;
      }

      id = R.id.mapview;
      ImageView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityInfodetailmapBinding((LinearLayout) rootView, appBarLayout, legendview,
          mapview, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
