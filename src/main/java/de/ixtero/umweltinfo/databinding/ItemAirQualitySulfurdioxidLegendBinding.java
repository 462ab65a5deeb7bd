/*
 * Binds item_air_quality_sulfurdioxid_legend, a LinearLayout root containing a center
 * LinearLayout, a RelativeLayout top text box and a legend TextView. The inflate overloads inflate
 * the layout, attach it only on request, and delegate to bind. bind checks the three children in a
 * fixed order and builds the instance once all are found. The root itself is published twice,
 * through getRoot and through the location field.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ItemAirQualitySulfurdioxidLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaCenter;

  @NonNull
  public final RelativeLayout areaTopTextBox;

  @NonNull
  public final TextView legend;

  @NonNull
  public final LinearLayout location;

  private ItemAirQualitySulfurdioxidLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaCenter, @NonNull RelativeLayout areaTopTextBox,
      @NonNull TextView legend, @NonNull LinearLayout location) {
    this.rootView = rootView;
    this.areaCenter = areaCenter;
    this.areaTopTextBox = areaTopTextBox;
    this.legend = legend;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirQualitySulfurdioxidLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, since no parent is given and no attaching happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQualitySulfurdioxidLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater only borrows parent for layout parameters. Attaching happens
    // below and fails with a NullPointerException if the flag is true but parent is null.
    View root = inflater.inflate(R.layout.item_air_quality_sulfurdioxid_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQualitySulfurdioxidLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and goes to the error path. id holds the
    // failing id there: for example legend, if area_center and area_top_text_box both exist but
    // legend does not.
    missingId: {
      id = R.id.area_center;
      LinearLayout areaCenter = ViewBindings.findChildViewById(rootView, id);
      if (areaCenter == null) {
        break missingId;
      }

      id = R.id.area_top_text_box;
      RelativeLayout areaTopTextBox = ViewBindings.findChildViewById(rootView, id);
      if (areaTopTextBox == null) {
        break missingId;
      }

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so location can never be the view reported
      // missing. A root of another type raises a ClassCastException at this point.
      LinearLayout location = (LinearLayout) rootView;

      return new ItemAirQualitySulfurdioxidLegendBinding((LinearLayout) rootView, areaCenter,
          areaTopTextBox, legend, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
