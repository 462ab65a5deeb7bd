/*
 * Binds the zoom image dialog layout, whose LinearLayout root holds a single GestureImageView.
 * inflate loads the layout without attaching, adds it to the parent if asked, and passes it to
 * bind. bind fails with a NullPointerException naming the imageview ID if that child is absent.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.polites.android.GestureImageView;

import de.ixtero.umweltinfo.R;

public final class FragmentDialogZoomimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GestureImageView imageview;

  private FragmentDialogZoomimageBinding(@NonNull LinearLayout rootView,
      @NonNull GestureImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogZoomimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogZoomimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent can supply layout parameters without the
    // inflater attaching the view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_zoomimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogZoomimageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      GestureImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new FragmentDialogZoomimageBinding((LinearLayout) rootView, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
