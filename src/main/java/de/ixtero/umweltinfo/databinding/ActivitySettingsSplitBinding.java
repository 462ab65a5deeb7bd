/*
 * Wraps the inflated activity_settings_split layout and holds typed references to its views.
 * Either inflate overload inflates the layout and passes the root to bind, which looks up each
 * child by id. Only frame_layout is required, so bind throws if it is missing. centerline and
 * left_frame_layout stay null when the inflated layout does not contain them.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivitySettingsSplitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final View centerline;

  @NonNull
  public final FrameLayout frameLayout;

  @Nullable
  public final FrameLayout leftFrameLayout;

  private ActivitySettingsSplitBinding(@NonNull LinearLayout rootView,
      @Nullable View centerline, @NonNull FrameLayout frameLayout,
      @Nullable FrameLayout leftFrameLayout) {
    this.rootView = rootView;
    this.centerline = centerline;
    this.frameLayout = frameLayout;
    this.leftFrameLayout = leftFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and that
    // root is what bind needs. Passing parent still lets the inflater build layout params for it.
    // Attaching is then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSplitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View centerline = ViewBindings.findChildViewById(rootView, R.id.centerline);

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      FrameLayout leftFrameLayout = ViewBindings.findChildViewById(rootView, R.id.left_frame_layout);

      // The cast requires the root to be a LinearLayout, so a frame_layout found inside a root of
      // another type still fails here with ClassCastException.
      return new ActivitySettingsSplitBinding((LinearLayout) rootView, centerline, frameLayout,
          leftFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
