/*
 * Binds item_avalanche_legend, whose LinearLayout root holds a RelativeLayout top text box and a
 * legend TextView. inflate produces the root and passes it to bind, which resolves both children
 * by id and throws a NullPointerException naming the first absent one. The root also fills the
 * location field.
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

public final class ItemAvalancheLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout areaTopTextBox;

  @NonNull
  public final TextView legend;

  @NonNull
  public final LinearLayout location;

  private ItemAvalancheLegendBinding(@NonNull LinearLayout rootView,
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
  public static ItemAvalancheLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvalancheLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only shapes layout parameters, and the addView
    // below, which needs a non-null parent when attachToParent is true, does the attaching.
    View root = inflater.inflate(R.layout.item_avalanche_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvalancheLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id just tried, so after a break it names the missing view. If
    // area_top_text_box is absent, legend is never looked up.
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

      // location is the root itself, so no lookup or id change is needed. A non-LinearLayout root
      // throws a ClassCastException here.
      LinearLayout location = (LinearLayout) rootView;

      return new ItemAvalancheLegendBinding((LinearLayout) rootView, areaTopTextBox, legend,
          location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
