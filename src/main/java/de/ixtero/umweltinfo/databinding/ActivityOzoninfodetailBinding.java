/*
 * Gives typed access to the activity_ozoninfodetail layout: a content container, an image view, a
 * noseasontext container, a button and a seek bar. Both inflate overloads pass the inflated root
 * to bind. bind checks those five required views in order and throws with the resource name of the
 * first one missing.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityOzoninfodetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageview;

  /**
   * Here noseasontext is a LinearLayout container, whereas in ActivityPolldetailBinding the same
   * name is a TextView. Code serving both screens cannot treat the two fields alike.
   */
  @NonNull
  public final LinearLayout noseasontext;

  @NonNull
  public final Button showlegendbtn;

  @NonNull
  public final SeekBar timeSeekBar;

  private ActivityOzoninfodetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageview,
      @NonNull LinearLayout noseasontext, @NonNull Button showlegendbtn,
      @NonNull SeekBar timeSeekBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageview = imageview;
    this.noseasontext = noseasontext;
    this.showlegendbtn = showlegendbtn;
    this.timeSeekBar = timeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOzoninfodetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOzoninfodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself rather than the parent, so bind gets the right
    // view; attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.activity_ozoninfodetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOzoninfodetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // content_layout is a LinearLayout in this layout but a ConstraintLayout in
      // activity_polldetail. The local's declared type must match the layout, or the assignment
      // throws ClassCastException.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.noseasontext;
      LinearLayout noseasontext = ViewBindings.findChildViewById(rootView, id);
      if (noseasontext == null) {
        break missingId;
      }

      id = R.id.showlegendbtn;
      Button showlegendbtn = ViewBindings.findChildViewById(rootView, id);
      if (showlegendbtn == null) {
        break missingId;
      }

      id = R.id.timeSeekBar;
      SeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityOzoninfodetailBinding((LinearLayout) rootView, contentLayout, imageview,
          noseasontext, showlegendbtn, timeSeekBar);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
