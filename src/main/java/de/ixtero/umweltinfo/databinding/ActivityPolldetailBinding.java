/*
 * Gives typed access to the nine required views of the activity_polldetail layout: an app bar and
 * toolbar, a ConstraintLayout content container, an image view, a noseasonlayout container, the
 * noseasontext and pollmaphint texts, a button and a seek bar. Both inflate overloads feed the
 * inflated root to bind. bind checks all nine in a fixed order from app_bar_layout to toolbar,
 * then returns the binding or throws with the name of the first missing one. Callers use getRoot
 * as the screen content and the public fields to drive the image and the seek bar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixtero.umweltinfo.R;

public final class ActivityPolldetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout here, though the same content_layout id is a LinearLayout in
   * ActivityOzoninfodetailBinding.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageview;

  /**
   * LinearLayout container kept apart from noseasontext, which here is a TextView. In
   * ActivityOzoninfodetailBinding, the name noseasontext itself refers to the LinearLayout.
   */
  @NonNull
  public final LinearLayout noseasonlayout;

  @NonNull
  public final TextView noseasontext;

  @NonNull
  public final TextView pollmaphint;

  @NonNull
  public final Button showlegendbtn;

  @NonNull
  public final SeekBar timeSeekBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; no
   * field is ever null.
   */
  private ActivityPolldetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageview, @NonNull LinearLayout noseasonlayout,
      @NonNull TextView noseasontext, @NonNull TextView pollmaphint, @NonNull Button showlegendbtn,
      @NonNull SeekBar timeSeekBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.imageview = imageview;
    this.noseasonlayout = noseasonlayout;
    this.noseasontext = noseasontext;
    this.pollmaphint = pollmaphint;
    this.showlegendbtn = showlegendbtn;
    this.timeSeekBar = timeSeekBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolldetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container, as when it is
    // passed straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolldetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself rather than the parent, so bind receives the
    // right view; attaching, when asked for, is left to addView.
    View root = inflater.inflate(R.layout.activity_polldetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolldetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run in declaration order, and the first absent view ends them. If app_bar_layout and
    // toolbar are both missing, only app_bar_layout is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The local's declared type decides the cast, so a content_layout that is not a
      // ConstraintLayout throws ClassCastException here rather than breaking out.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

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

      id = R.id.pollmaphint;
      TextView pollmaphint = ViewBindings.findChildViewById(rootView, id);
      if (pollmaphint == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPolldetailBinding((LinearLayout) rootView, appBarLayout, contentLayout,
          imageview, noseasonlayout, noseasontext, pollmaphint, showlegendbtn, timeSeekBar,
          toolbar);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
