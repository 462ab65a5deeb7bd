/*
 * Binds the activity_info_highwater_detail layout to eleven child views under a LinearLayout root:
 * text views, an image view, a button and a toolbar. The inflate methods build the view tree and
 * pass its root to bind. bind looks up each child by ID in a fixed order and builds the instance
 * only once all of them are found. The first missing child ends binding with a
 * NullPointerException naming its ID, so every public field of a returned instance is non-null.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityInfoHighwaterDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView infoHighwater0Title;

  @NonNull
  public final TextView infoHighwater1Title;

  @NonNull
  public final TextView infoHighwater2Title;

  @NonNull
  public final TextView infoHighwater3Title;

  @NonNull
  public final TextView infoHighwater4Title;

  @NonNull
  public final TextView infoHighwaterDrain;

  @NonNull
  public final TextView infoHighwaterLastDate;

  @NonNull
  public final TextView infoHighwaterWaterlevel;

  @NonNull
  public final Button showlegendbtn;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInfoHighwaterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headline, @NonNull ImageView imageview,
      @NonNull TextView infoHighwater0Title, @NonNull TextView infoHighwater1Title,
      @NonNull TextView infoHighwater2Title, @NonNull TextView infoHighwater3Title,
      @NonNull TextView infoHighwater4Title, @NonNull TextView infoHighwaterDrain,
      @NonNull TextView infoHighwaterLastDate, @NonNull TextView infoHighwaterWaterlevel,
      @NonNull Button showlegendbtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headline = headline;
    this.imageview = imageview;
    this.infoHighwater0Title = infoHighwater0Title;
    this.infoHighwater1Title = infoHighwater1Title;
    this.infoHighwater2Title = infoHighwater2Title;
    this.infoHighwater3Title = infoHighwater3Title;
    this.infoHighwater4Title = infoHighwater4Title;
    this.infoHighwaterDrain = infoHighwaterDrain;
    this.infoHighwaterLastDate = infoHighwaterLastDate;
    this.infoHighwaterWaterlevel = infoHighwaterWaterlevel;
    this.showlegendbtn = showlegendbtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoHighwaterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoHighwaterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than parent;
    // a parent, when passed, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_info_highwater_detail, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoHighwaterDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so leaving the block early leaves id on the first view
    // that was not found. Views later in the sequence are not examined, so only one missing ID is
    // ever reported.
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The five numbered title views are separate IDs checked one by one. If only
      // info_highwater_3_title were missing, the three before it would resolve and the error would
      // name that one.
      id = R.id.info_highwater_0_title;
      TextView infoHighwater0Title = ViewBindings.findChildViewById(rootView, id);
      if (infoHighwater0Title == null) {
        break missingId;
      }

      id = R.id.info_highwater_1_title;
      TextView infoHighwater1Title = ViewBindings.findChildViewById(rootView, id);
      if (infoHighwater1Title == null) {
        break missingId;
      }

      id = R.id.info_highwater_2_title;
      TextView infoHighwater2Title = ViewBindings.findChildViewById(rootView, id);
      if (infoHighwater2Title == null) {
        break missingId;
      }

      id = R.id.info_highwater_3_title;
      TextView infoHighwater3Title = ViewBindings.findChildViewById(rootView, id);
      if (infoHighwater3Title == null) {
        break missingId;
      }

      id = R.id.info_highwater_4_title;
      TextView infoHighwater4Title = ViewBindings.findChildViewById(rootView, id);
      if (infoHighwater4Title == null) {
        break missingId;
      }

      id = R.id.info_highwater_drain;
      TextView infoHighwaterDrain = ViewBindings.findChildViewById(rootView, id);
      if (infoHighwaterDrain == null) {
        break missingId;
      }

      id = R.id.info_highwater_last_date;
      TextView infoHighwaterLastDate = ViewBindings.findChildViewById(rootView, id);
      if (infoHighwaterLastDate == null) {
        break missingId;
      }

      id = R.id.info_highwater_waterlevel;
      TextView infoHighwaterWaterlevel = ViewBindings.findChildViewById(rootView, id);
      if (infoHighwaterWaterlevel == null) {
        break missingId;
      }

      // The button is looked up like the text views; it is typed as Button, so the view found
      // under this ID is expected to be a Button.
      id = R.id.showlegendbtn;
      Button showlegendbtn = ViewBindings.findChildViewById(rootView, id);
      if (showlegendbtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a LinearLayout, or the
      // cast throws a ClassCastException.
      return new ActivityInfoHighwaterDetailBinding((LinearLayout) rootView, headline, imageview,
          infoHighwater0Title, infoHighwater1Title, infoHighwater2Title, infoHighwater3Title,
          infoHighwater4Title, infoHighwaterDrain, infoHighwaterLastDate, infoHighwaterWaterlevel,
          showlegendbtn, toolbar);
    }
    // Maps the failing integer ID back to its resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
