/*
 * Binds item_air_quality_legend: a LinearLayout root with a center area, a RelativeLayout top text
 * box, and TextViews for the legend, fine dust and sulfur dioxide. Either inflate overload
 * produces the root and passes it to bind, or callers pass an existing view to bind directly. bind
 * resolves five children one after another and creates the instance only when every one is
 * present. The root also serves as the location field, so location and getRoot return the same
 * object.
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

public final class ItemAirQualityLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaCenter;

  @NonNull
  public final RelativeLayout areaTopTextBox;

  @NonNull
  public final TextView fineDust;

  @NonNull
  public final TextView legend;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView sulfurDioxid;

  private ItemAirQualityLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaCenter, @NonNull RelativeLayout areaTopTextBox,
      @NonNull TextView fineDust, @NonNull TextView legend, @NonNull LinearLayout location,
      @NonNull TextView sulfurDioxid) {
    this.rootView = rootView;
    this.areaCenter = areaCenter;
    this.areaTopTextBox = areaTopTextBox;
    this.fineDust = fineDust;
    this.legend = legend;
    this.location = location;
    this.sulfurDioxid = sulfurDioxid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirQualityLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which returns a view not yet placed in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQualityLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, and the explicit addView afterwards does the
    // attaching. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_air_quality_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQualityLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves the block with id still set to that view's id. If fine_dust is found
    // but legend is not, the message names legend and sulfur_dioxid is never searched for.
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

      id = R.id.fine_dust;
      TextView fineDust = ViewBindings.findChildViewById(rootView, id);
      if (fineDust == null) {
        break missingId;
      }

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      // The root is reused as location instead of being searched for, so id stays at legend
      // through this step. The step fails only with a ClassCastException, when the root is not a
      // LinearLayout.
      LinearLayout location = (LinearLayout) rootView;

      id = R.id.sulfur_dioxid;
      TextView sulfurDioxid = ViewBindings.findChildViewById(rootView, id);
      if (sulfurDioxid == null) {
        break missingId;
      }

      return new ItemAirQualityLegendBinding((LinearLayout) rootView, areaCenter, areaTopTextBox,
          fineDust, legend, location, sulfurDioxid);
    }
    // Converts the saved numeric id into its full resource name, so the NullPointerException
    // message says which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
