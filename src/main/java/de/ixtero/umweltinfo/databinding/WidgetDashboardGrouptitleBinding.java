/*
 * Binds the widget_dashboard_grouptitle layout, a ConstraintLayout holding a title TextView and an
 * icon ImageView. Both inflate overloads end in bind. bind looks up grouptitle and then
 * grouptitleicon, and throws a NullPointerException naming the first id it cannot find. itemid is
 * the root ConstraintLayout under another name, so getRoot and itemid return the same object.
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

public final class WidgetDashboardGrouptitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grouptitle;

  @NonNull
  public final ImageView grouptitleicon;

  @NonNull
  public final ConstraintLayout itemid;

  private WidgetDashboardGrouptitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView grouptitle, @NonNull ImageView grouptitleicon,
      @NonNull ConstraintLayout itemid) {
    this.rootView = rootView;
    this.grouptitle = grouptitle;
    this.grouptitleicon = grouptitleicon;
    this.itemid = itemid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDashboardGrouptitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDashboardGrouptitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only when asked, and with attachToParent true a
    // null parent throws at that call.
    View root = inflater.inflate(R.layout.widget_dashboard_grouptitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDashboardGrouptitleBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so if both views are missing the message names grouptitle.
    TextView grouptitle = ViewBindings.findChildViewById(rootView, R.id.grouptitle);
    if (grouptitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.grouptitle)
      ));
    }

    ImageView grouptitleicon = ViewBindings.findChildViewById(rootView, R.id.grouptitleicon);
    if (grouptitleicon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.grouptitleicon)
      ));
    }

    // No lookup is made for itemid, because it is the root cast to ConstraintLayout.
    ConstraintLayout itemid = (ConstraintLayout) rootView;
    return new WidgetDashboardGrouptitleBinding((ConstraintLayout) rootView, grouptitle,
        grouptitleicon, itemid);
  }
}
