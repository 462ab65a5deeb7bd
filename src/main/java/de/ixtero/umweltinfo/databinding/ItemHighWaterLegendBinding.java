/*
 * Binds item_high_water_legend, a LinearLayout root with a RelativeLayout top text box and a
 * legend TextView. Inflation goes through inflate, which ends in bind, or a caller can bind an
 * existing view directly. bind looks up the two children in order and either returns a complete
 * instance or throws a NullPointerException for the first missing one.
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

public final class ItemHighWaterLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout areaTopTextBox;

  @NonNull
  public final TextView legend;

  @NonNull
  public final LinearLayout location;

  private ItemHighWaterLegendBinding(@NonNull LinearLayout rootView,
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
  public static ItemHighWaterLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighWaterLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Adding to parent is done by hand afterwards,
    // so a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_high_water_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighWaterLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each search means the error path reports the exact view that failed. For
    // example, a missing legend yields a message ending in id/legend.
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

      // The root doubles as location, found without an id. The cast throws a ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout location = (LinearLayout) rootView;

      return new ItemHighWaterLegendBinding((LinearLayout) rootView, areaTopTextBox, legend,
          location);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the exception
    // text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
