/*
 * Gives typed access to the views of the gps_item_location_list layout: a LinearLayout root
 * holding a TextView and an ImageView. Both inflate overloads end in bind, which finds each child
 * by id and builds one instance with final fields through the private constructor. Callers can
 * also call bind directly on a view they already inflated.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class GpsItemLocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView locationPlz;

  private GpsItemLocationListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationName, @NonNull ImageView locationPlz) {
    this.rootView = rootView;
    this.locationName = locationName;
    this.locationPlz = locationPlz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsItemLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsItemLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it uses parent only to work out layout parameters.
    // The addView below does the attaching, and a true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.gps_item_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsItemLocationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. For example, if location_name is found but location_plz is not, id ends as
    // location_plz.
    missingId: {
      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_plz;
      ImageView locationPlz = ViewBindings.findChildViewById(rootView, id);
      if (locationPlz == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws a
      // ClassCastException here instead of the missing-view error.
      return new GpsItemLocationListBinding((LinearLayout) rootView, locationName, locationPlz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
