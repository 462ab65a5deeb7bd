/*
 * Binds the widget_dashboard_warnings_rec layout, a LinearLayout root holding a RecyclerView and a
 * nested titlebar. bind casts the root and finds the RecyclerView under the platform id
 * android.R.id.list. It then finds the titlebarlayout view and hands it to
 * WidgetDashboardTitlebarBinding.bind, so the titlebar's texts and icon are reached through the
 * titlebarlayout field. A missing view at either level ends in a NullPointerException naming its
 * id.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class WidgetDashboardWarningsRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemid;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final WidgetDashboardTitlebarBinding titlebarlayout;

  private WidgetDashboardWarningsRecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemid, @NonNull RecyclerView list,
      @NonNull WidgetDashboardTitlebarBinding titlebarlayout) {
    this.rootView = rootView;
    this.itemid = itemid;
    this.list = list;
    this.titlebarlayout = titlebarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDashboardWarningsRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDashboardWarningsRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_dashboard_warnings_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDashboardWarningsRecBinding bind(@NonNull View rootView) {
    LinearLayout itemid = (LinearLayout) rootView;
    // The list uses the framework id android.R.id.list, so the name in its error message comes
    // from the android resources, not this app's R.
    RecyclerView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(android.R.id.list)
      ));
    }

    View titlebarlayout = ViewBindings.findChildViewById(rootView, R.id.titlebarlayout);
    if (titlebarlayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.titlebarlayout)
      ));
    }
    // The nested bind runs only after both outer views are found and applies its own checks, so a
    // titlebar that lacks one of its children fails inside that call.
    WidgetDashboardTitlebarBinding binding_titlebarlayout = WidgetDashboardTitlebarBinding.bind(titlebarlayout);

    return new WidgetDashboardWarningsRecBinding((LinearLayout) rootView, itemid, list,
        binding_titlebarlayout);
  }
}
