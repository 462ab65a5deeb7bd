/*
 * Binds the widget_dashboard_locationtitle layout, a FrameLayout root around the locationtitle
 * TextView. inflate builds the tree and defers to bind. bind casts the root, finds the text view
 * and returns an immutable holder whose itemid and getRoot both point at the root.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class WidgetDashboardLocationtitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemid;

  @NonNull
  public final TextView locationtitle;

  private WidgetDashboardLocationtitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemid, @NonNull TextView locationtitle) {
    this.rootView = rootView;
    this.itemid = itemid;
    this.locationtitle = locationtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDashboardLocationtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDashboardLocationtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_dashboard_locationtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDashboardLocationtitleBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when locationtitle exists.
    FrameLayout itemid = (FrameLayout) rootView;
    TextView locationtitle = ViewBindings.findChildViewById(rootView, R.id.locationtitle);
    if (locationtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.locationtitle)
      ));
    }

    return new WidgetDashboardLocationtitleBinding((FrameLayout) rootView, itemid, locationtitle);
  }
}
