/*
 * Binds the first steps layout, a RelativeLayout holding a button and an image. inflate loads the
 * layout detached, adds it to parent only on request, and passes it to bind. bind looks up both
 * children by ID and throws, naming the first one it could not find.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class FragmentFirstStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button firststepsBtn;

  @NonNull
  public final ImageView imageview;

  private FragmentFirstStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button firststepsBtn, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.firststepsBtn = firststepsBtn;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; attaching through addView needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_first_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstStepsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the error after a break names the lookup that failed.
    // With firststeps_btn present and imageview absent, the message carries the imageview resource
    // name.
    int id;
    missingId: {
      id = R.id.firststeps_btn;
      Button firststepsBtn = ViewBindings.findChildViewById(rootView, id);
      if (firststepsBtn == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new FragmentFirstStepsBinding((RelativeLayout) rootView, firststepsBtn, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
