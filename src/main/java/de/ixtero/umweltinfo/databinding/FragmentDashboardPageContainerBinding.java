/*
 * Binds the fragment_dashboard_page_container layout: a ConstraintLayout root holding a footer and
 * a title widget that must exist, plus four containers that may be absent. inflate inflates the
 * layout, optionally attaches it, and calls bind. bind checks the two widgets first and throws a
 * NullPointerException naming the first missing one, then stores the optional containers as found
 * or as null.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.widgets.dashboard.FooterWidget;
import de.ixtero.umweltinfo.widgets.dashboard.LocationTitleWidget;

public final class FragmentDashboardPageContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FooterWidget dashboardFooterWidget;

  @NonNull
  public final LocationTitleWidget dashboardTitleWidget;

  /**
   * fragmentContainer, frameSetLayout, leftFragment and rightFragment are null when the inflated
   * tree lacks their ids. Nothing in bind requires any of them, so a caller may get all four null
   * and must check each.
   */
  @Nullable
  public final FrameLayout fragmentContainer;

  @Nullable
  public final ConstraintLayout frameSetLayout;

  @Nullable
  public final FrameLayout leftFragment;

  @Nullable
  public final FrameLayout rightFragment;

  private FragmentDashboardPageContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterWidget dashboardFooterWidget,
      @NonNull LocationTitleWidget dashboardTitleWidget, @Nullable FrameLayout fragmentContainer,
      @Nullable ConstraintLayout frameSetLayout, @Nullable FrameLayout leftFragment,
      @Nullable FrameLayout rightFragment) {
    this.rootView = rootView;
    this.dashboardFooterWidget = dashboardFooterWidget;
    this.dashboardTitleWidget = dashboardTitleWidget;
    this.fragmentContainer = fragmentContainer;
    this.frameSetLayout = frameSetLayout;
    this.leftFragment = leftFragment;
    this.rightFragment = rightFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardPageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardPageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root for bind while letting parent provide
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardPageContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardFooterWidget;
      FooterWidget dashboardFooterWidget = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFooterWidget == null) {
        break missingId;
      }

      id = R.id.dashboardTitleWidget;
      LocationTitleWidget dashboardTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitleWidget == null) {
        break missingId;
      }

      // No null check from here on: a missing optional container never stops binding, so only the
      // two widgets above can cause the exception.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView,
          R.id.fragment_container);

      ConstraintLayout frameSetLayout = ViewBindings.findChildViewById(rootView,
          R.id.frameSetLayout);

      FrameLayout leftFragment = ViewBindings.findChildViewById(rootView, R.id.left_fragment);

      FrameLayout rightFragment = ViewBindings.findChildViewById(rootView, R.id.right_fragment);

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentDashboardPageContainerBinding((ConstraintLayout) rootView,
          dashboardFooterWidget, dashboardTitleWidget, fragmentContainer, frameSetLayout,
          leftFragment, rightFragment);
    }
    // Reached only through a break above, so id is either dashboardFooterWidget or
    // dashboardTitleWidget, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
