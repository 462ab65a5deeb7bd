/*
 * Binds the weather legend layout, a LinearLayout root with a RelativeLayout box and a legend
 * TextView. inflate leads to bind, which requires area_top_text_box and legend and fails on the
 * first one that is absent. The location field is not looked up by id: it is the root view itself,
 * so location and getRoot() return the same object.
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

public final class ItemSereralWeatherLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout areaTopTextBox;

  @NonNull
  public final TextView legend;

  /**
   * The same object as rootView, so any change made through location affects the whole item root.
   */
  @NonNull
  public final LinearLayout location;

  private ItemSereralWeatherLegendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout areaTopTextBox, @NonNull TextView legend,
      @NonNull LinearLayout location) {
    this.rootView = rootView;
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
  public static ItemSereralWeatherLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSereralWeatherLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the legend view itself; bind casts that view to LinearLayout
    // for both the root and location.
    View root = inflater.inflate(R.layout.item_sereral_weather_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSereralWeatherLegendBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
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

      // Cast of the root rather than a lookup. It runs only after both children were found, so a
      // missing child is reported before a wrong root type could raise ClassCastException.
      LinearLayout location = (LinearLayout) rootView;
      return new ItemSereralWeatherLegendBinding((LinearLayout) rootView, areaTopTextBox, legend,
        location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
