/*
 * Binds the widget_dashboard_footer layout. inflate creates the tree and passes its root to bind,
 * which finds the footertitle TextView and returns an immutable holder. The root must be a
 * RelativeLayout, and itemid and getRoot both refer to that same root object, so either one
 * addresses the whole footer.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class WidgetDashboardFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footertitle;

  @NonNull
  public final RelativeLayout itemid;

  private WidgetDashboardFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footertitle, @NonNull RelativeLayout itemid) {
    this.rootView = rootView;
    this.footertitle = footertitle;
    this.itemid = itemid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDashboardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDashboardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.widget_dashboard_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDashboardFooterBinding bind(@NonNull View rootView) {
    TextView footertitle = ViewBindings.findChildViewById(rootView, R.id.footertitle);
    if (footertitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.footertitle)
      ));
    }

    // itemid is the root itself, so no lookup is made for it; a root of any other type fails here
    // with ClassCastException.
    RelativeLayout itemid = (RelativeLayout) rootView;
    return new WidgetDashboardFooterBinding((RelativeLayout) rootView, footertitle, itemid);
  }
}
