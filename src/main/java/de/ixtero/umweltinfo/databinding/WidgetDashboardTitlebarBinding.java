/*
 * Binds the widget_dashboard_titlebar layout, a ConstraintLayout with a title TextView, a subtitle
 * TextView and an icon ImageView. inflate produces the tree and delegates to bind.
 * WidgetDashboardWarningsRecBinding also calls bind directly on an already inflated titlebar. bind
 * checks the three children in the order subtitletext, titleicon, titletext and throws on the
 * first one missing. titlebar is the root itself, the same object getRoot returns.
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

public final class WidgetDashboardTitlebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitletext;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final ImageView titleicon;

  @NonNull
  public final TextView titletext;

  private WidgetDashboardTitlebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitletext, @NonNull ConstraintLayout titlebar,
      @NonNull ImageView titleicon, @NonNull TextView titletext) {
    this.rootView = rootView;
    this.subtitletext = subtitletext;
    this.titlebar = titlebar;
    this.titleicon = titleicon;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDashboardTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDashboardTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_dashboard_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDashboardTitlebarBinding bind(@NonNull View rootView) {
    // subtitletext is checked first, so a tree that lacks all three looked-up views reports
    // subtitletext in its error.
    TextView subtitletext = ViewBindings.findChildViewById(rootView, R.id.subtitletext);
    if (subtitletext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.subtitletext)
      ));
    }

    // titlebar is the root cast to ConstraintLayout; when this is bound as a nested titlebar, the
    // root view passed in must be a ConstraintLayout or this line throws ClassCastException.
    ConstraintLayout titlebar = (ConstraintLayout) rootView;
    ImageView titleicon = ViewBindings.findChildViewById(rootView, R.id.titleicon);
    if (titleicon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.titleicon)
      ));
    }

    TextView titletext = ViewBindings.findChildViewById(rootView, R.id.titletext);
    if (titletext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.titletext)
      ));
    }

    return new WidgetDashboardTitlebarBinding((ConstraintLayout) rootView, subtitletext, titlebar,
        titleicon, titletext);
  }
}
