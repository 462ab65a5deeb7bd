/*
 * Wraps the dashboard pager layout so callers reach its image, two text views and ViewPager
 * through typed final fields instead of repeated lookups. Both inflate overloads lead to bind,
 * which finds each required child by ID and either builds the binding or throws, naming the first
 * view it could not find. Instances are created only through bind, so every field of an existing
 * binding is non-null.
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
import androidx.viewpager.widget.ViewPager;

import de.ixtero.umweltinfo.R;

public final class FragmentDashboardPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final ViewPager pager;

  private FragmentDashboardPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noDataLayout, @NonNull TextView noDataText,
      @NonNull TextView noDataTitle, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.noDataTitle = noDataTitle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the view itself; parent only supplies
    // layout parameters, and addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardPagerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID of the view that
    // was not found. Checks run in field order, so if no_data_text and pager are both absent, only
    // no_data_text is reported.
    int id;
    missingId: {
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentDashboardPagerBinding((ConstraintLayout) rootView, noDataLayout,
          noDataText, noDataTitle, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
