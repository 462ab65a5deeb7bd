/*
 * Binds the fragment_dashboard_page layout, whose root is a SwipeRefreshLayout. inflate inflates
 * without attaching, optionally adds the root to parent, and passes it to bind. bind requires six
 * child views, found in a fixed order, and reports the first missing one in a
 * NullPointerException. The swiperefresh field is not looked up but taken from the root, so it and
 * getRoot return the same object.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.widgets.dashboard.Dashboard;

public final class FragmentDashboardPageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The lookup result is assigned to this Dashboard type without a visible cast, so a view of
   * another class under this id raises ClassCastException at that assignment in bind.
   */
  @NonNull
  public final Dashboard dashboard;

  @NonNull
  public final NestedScrollView dashboardView;

  @NonNull
  public final ProgressBar miniProgressBar;

  @NonNull
  public final ImageView noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentDashboardPageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Dashboard dashboard, @NonNull NestedScrollView dashboardView,
      @NonNull ProgressBar miniProgressBar, @NonNull ImageView noDataLayout,
      @NonNull TextView noDataText, @NonNull TextView noDataTitle,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.dashboardView = dashboardView;
    this.miniProgressBar = miniProgressBar;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.noDataTitle = noDataTitle;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the SwipeRefreshLayout root that bind expects.
    // parent only supplies layout params, and with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.fragment_dashboard_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the id that failed and the error below
    // names it. For example, a missing dashboard_view is reported even if later views are missing
    // too.
    missingId: {
      id = R.id.dashboard;
      Dashboard dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.dashboard_view;
      NestedScrollView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.miniProgressBar;
      ProgressBar miniProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (miniProgressBar == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      ImageView noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      TextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      // No lookup for swiperefresh: the root is cast and reused, so a root of any other type fails
      // here with ClassCastException after all six child lookups succeeded.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      return new FragmentDashboardPageBinding((SwipeRefreshLayout) rootView, dashboard,
          dashboardView, miniProgressBar, noDataLayout, noDataText, noDataTitle, swiperefresh);
    }
    // Example: if no_data_title is absent, the message ends with
    // "de.ixtero.umweltinfo:id/no_data_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
