/*
 * Binds item_air_quality_finedust_legend, whose LinearLayout root holds a center LinearLayout, a
 * RelativeLayout top text box and a legend TextView. inflate creates the view tree and hands it to
 * bind. bind checks the three children in order, builds the instance only when all exist, and
 * otherwise throws a NullPointerException naming the first absent one. The root is reachable both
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

public final class ItemAirQualityFinedustLegendBinding implements ViewBinding {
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

  private ItemAirQualityFinedustLegendBinding(@NonNull LinearLayout rootView,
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
  public static ItemAirQualityFinedustLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQualityFinedustLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater. The view is added by hand afterwards, so
    // passing true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.item_air_quality_finedust_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQualityFinedustLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives all failed lookups one exit. id keeps the last id tried: for example
    // legend, when area_center and area_top_text_box were found but legend was not.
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

      // location is only the root cast to LinearLayout, so it needs no id and cannot be reported
      // missing. A root of another type throws a ClassCastException here.
      LinearLayout location = (LinearLayout) rootView;

      return new ItemAirQualityFinedustLegendBinding((LinearLayout) rootView, areaCenter,
          areaTopTextBox, legend, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
