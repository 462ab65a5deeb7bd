/*
 * Binds the activity_info_airquality_detail layout, a LinearLayout root holding a single text view
 * found by ID. The inflate methods create the tree and hand its root to bind, which fails with a
 * NullPointerException if that child is missing.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityInfoAirqualityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView parameter;

  private ActivityInfoAirqualityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView parameter) {
    this.rootView = rootView;
    this.parameter = parameter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoAirqualityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoAirqualityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_airquality_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoAirqualityDetailBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means parameter was not found, and id still holds
    // its ID.
    missingId: {
      id = R.id.parameter;
      TextView parameter = ViewBindings.findChildViewById(rootView, id);
      if (parameter == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new ActivityInfoAirqualityDetailBinding((LinearLayout) rootView, parameter);
    }
    // The message carries the resource name rather than the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
