/*
 * Wraps the item_air_quality_ozon_legend layout. Its fields are a center LinearLayout, a
 * RelativeLayout top text box, a legend TextView, and the root LinearLayout, which is also exposed
 * as location. An instance comes either from inflate, which ends in bind, or from bind on a view
 * the caller already has. bind stops at the first missing child and throws instead of returning a
 * partly filled binding.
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

public final class ItemAirQualityOzonLegendBinding implements ViewBinding {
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

  private ItemAirQualityOzonLegendBinding(@NonNull LinearLayout rootView,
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
  public static ItemAirQualityOzonLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQualityOzonLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while false keeps the inflater from attaching. The
    // branch below does that step and assumes parent is not null when the flag is true.
    View root = inflater.inflate(R.layout.item_air_quality_ozon_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQualityOzonLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is written just before its lookup, so a break carries the failing id out of the
    // block. For example, a missing area_top_text_box skips the legend lookup and is the one
    // reported.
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

      // The root stands in for location without an id lookup. If the root is not a LinearLayout,
      // this cast throws a ClassCastException before the constructor runs.
      LinearLayout location = (LinearLayout) rootView;

      return new ItemAirQualityOzonLegendBinding((LinearLayout) rootView, areaCenter,
          areaTopTextBox, legend, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
