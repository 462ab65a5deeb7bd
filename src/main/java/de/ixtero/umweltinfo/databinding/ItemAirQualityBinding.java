/*
 * Binds the item_air_quality layout, whose LinearLayout root holds three area containers and
 * TextViews for place, fine dust, ozone and sulfur dioxide, with a matching value view for each of
 * the last three. inflate builds the tree, attaches it to parent only on request, and passes the
 * root to bind. bind looks up ten children in a fixed order and stops at the first one that is
 * absent. The result exposes each view as a public final field, set once in the private
 * constructor, so the view tree it refers to never changes for that instance.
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

public final class ItemAirQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaBottom;

  @NonNull
  public final LinearLayout areaCenter;

  @NonNull
  public final RelativeLayout areaTopTextBox;

  @NonNull
  public final TextView fineDust;

  @NonNull
  public final TextView fineDustValue;

  /**
   * Holds the same LinearLayout as rootView, not a separate child, because bind fills it from the
   * root itself.
   */
  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView ozone;

  @NonNull
  public final TextView ozoneValue;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView sulfurDioxid;

  @NonNull
  public final TextView sulfurDioxidValue;

  private ItemAirQualityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout areaBottom,
      @NonNull LinearLayout areaCenter, @NonNull RelativeLayout areaTopTextBox,
      @NonNull TextView fineDust, @NonNull TextView fineDustValue, @NonNull LinearLayout location,
      @NonNull TextView ozone, @NonNull TextView ozoneValue, @NonNull TextView place,
      @NonNull TextView sulfurDioxid, @NonNull TextView sulfurDioxidValue) {
    this.rootView = rootView;
    this.areaBottom = areaBottom;
    this.areaCenter = areaCenter;
    this.areaTopTextBox = areaTopTextBox;
    this.fineDust = fineDust;
    this.fineDustValue = fineDustValue;
    this.location = location;
    this.ozone = ozone;
    this.ozoneValue = ozoneValue;
    this.place = place;
    this.sulfurDioxid = sulfurDioxid;
    this.sulfurDioxidValue = sulfurDioxidValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view, since no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so that the inflater takes layout parameters from it without
    // adding the view. Attaching is left to addView below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_air_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirQualityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the failed view.
    // The code after the block then reports that view. For example, if fine_dust_value is absent,
    // the five lookups after it never run.
    missingId: {
      id = R.id.area_bottom;
      LinearLayout areaBottom = ViewBindings.findChildViewById(rootView, id);
      if (areaBottom == null) {
        break missingId;
      }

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

      id = R.id.fine_dust_value;
      TextView fineDustValue = ViewBindings.findChildViewById(rootView, id);
      if (fineDustValue == null) {
        break missingId;
      }

      // No id lookup happens here, because the root is reused as location. id therefore still
      // holds fine_dust_value, and this step can fail only with a ClassCastException when the root
      // is not a LinearLayout. The later cast in the constructor call repeats this one and so
      // cannot fail on its own.
      LinearLayout location = (LinearLayout) rootView;

      id = R.id.ozone;
      TextView ozone = ViewBindings.findChildViewById(rootView, id);
      if (ozone == null) {
        break missingId;
      }

      id = R.id.ozone_value;
      TextView ozoneValue = ViewBindings.findChildViewById(rootView, id);
      if (ozoneValue == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.sulfur_dioxid;
      TextView sulfurDioxid = ViewBindings.findChildViewById(rootView, id);
      if (sulfurDioxid == null) {
        break missingId;
      }

      id = R.id.sulfur_dioxid_value;
      TextView sulfurDioxidValue = ViewBindings.findChildViewById(rootView, id);
      if (sulfurDioxidValue == null) {
        break missingId;
      }

      return new ItemAirQualityBinding((LinearLayout) rootView, areaBottom, areaCenter,
          areaTopTextBox, fineDust, fineDustValue, location, ozone, ozoneValue, place,
          sulfurDioxid, sulfurDioxidValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message ends in something like id/ozone_value rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
