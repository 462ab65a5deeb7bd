/*
 * Binds item_air_quality_parameter, a LinearLayout row holding two TextViews, average_name and
 * parameter_name. inflate creates the row, adds it to parent only if asked, and calls bind. bind
 * finds both views by id and throws a NullPointerException naming whichever one is absent first.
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

public final class ItemAirQualityParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageName;

  @NonNull
  public final TextView parameterName;

  private ItemAirQualityParameterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageName, @NonNull TextView parameterName) {
    this.rootView = rootView;
    this.averageName = averageName;
    this.parameterName = parameterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirQualityParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQualityParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The view is added after inflation instead, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_air_quality_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQualityParameterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // average_name is checked first, so a layout lacking both views reports only average_name.
    missingId: {
      id = R.id.average_name;
      TextView averageName = ViewBindings.findChildViewById(rootView, id);
      if (averageName == null) {
        break missingId;
      }

      id = R.id.parameter_name;
      TextView parameterName = ViewBindings.findChildViewById(rootView, id);
      if (parameterName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException instead of the
      // missing-view error.
      return new ItemAirQualityParameterBinding((LinearLayout) rootView, averageName,
          parameterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
