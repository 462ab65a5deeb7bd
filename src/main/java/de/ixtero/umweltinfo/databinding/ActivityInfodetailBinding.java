/*
 * Binds the activity_infodetail layout, whose LinearLayout root holds a ConstraintLayout, an image
 * view, a nested LinearLayout with a text view, a button and a seek bar. Both inflate methods
 * create the tree and then call bind. bind resolves the six children by ID in a fixed order and
 * constructs the instance only when all are present. Otherwise it throws a NullPointerException
 * naming the first ID it could not resolve.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityInfodetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout noseasonlayout;

  @NonNull
  public final TextView noseasontext;

  @NonNull
  public final Button showlegendbtn;

  @NonNull
  public final SeekBar timeSeekBar;

  private ActivityInfodetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageview,
      @NonNull LinearLayout noseasonlayout, @NonNull TextView noseasontext,
      @NonNull Button showlegendbtn, @NonNull SeekBar timeSeekBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageview = imageview;
    this.noseasonlayout = noseasonlayout;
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
  public static ActivityInfodetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_infodetail, parent, false);
    // Attaching is done by hand here, and a null parent with a true flag throws a
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfodetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the first ID whose view is absent,
    // and the remaining IDs are skipped.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // noseasonlayout and noseasontext are checked as separate IDs; the text view is still
      // resolved from the root, not from inside the layout.
      id = R.id.noseasonlayout;
      LinearLayout noseasonlayout = ViewBindings.findChildViewById(rootView, id);
      if (noseasonlayout == null) {
        break missingId;
      }

      id = R.id.noseasontext;
      TextView noseasontext = ViewBindings.findChildViewById(rootView, id);
      if (noseasontext == null) {
        break missingId;
      }

      id = R.id.showlegendbtn;
      Button showlegendbtn = ViewBindings.findChildViewById(rootView, id);
      if (showlegendbtn == null) {
        break missingId;
      }

      // Last required view. If only this one is missing, the other five resolve and the error
      // names timeSeekBar.
      id = R.id.timeSeekBar;
      SeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      // Built only once all six views are found. rootView must be a LinearLayout for the cast to
      // succeed.
      return new ActivityInfodetailBinding((LinearLayout) rootView, contentLayout, imageview,
          noseasonlayout, noseasontext, showlegendbtn, timeSeekBar);
    }
    // The message uses the full resource name of the first missing view rather than its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
