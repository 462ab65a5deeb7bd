/*
 * Binds the activity_severeweather_detail layout. inflate builds the view tree and passes its root
 * to bind, which resolves nine required children by id and packs them with the root into a holder
 * whose fields never change. The lookups run in a fixed order and stop at the first missing view,
 * whose id becomes the message of a NullPointerException. The root must be a LinearLayout, since
 * bind casts it.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixtero.umweltinfo.R;

public final class ActivitySevereweatherDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dwdlogo;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView sendername;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySevereweatherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView altitude, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView description, @NonNull ImageView dwdlogo, @NonNull TextView headline,
      @NonNull TextView instruction, @NonNull TextView sendername, @NonNull TextView text,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.altitude = altitude;
    this.appBarLayout = appBarLayout;
    this.description = description;
    this.dwdlogo = dwdlogo;
    this.headline = headline;
    this.instruction = instruction;
    this.sendername = sendername;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySevereweatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySevereweatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params from the
    // parent, yet it returns the inflated root itself. Attaching happens on the next lines, where
    // a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_severeweather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySevereweatherDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break out of this labelled block leaves id
    // naming the first view that was not found, and the code after the block reports exactly that
    // one.
    missingId: {
      id = R.id.altitude;
      TextView altitude = ViewBindings.findChildViewById(rootView, id);
      if (altitude == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dwdlogo;
      ImageView dwdlogo = ViewBindings.findChildViewById(rootView, id);
      if (dwdlogo == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.sendername;
      TextView sendername = ViewBindings.findChildViewById(rootView, id);
      if (sendername == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ActivitySevereweatherDetailBinding((LinearLayout) rootView, altitude, appBarLayout,
          description, dwdlogo, headline, instruction, sendername, text, toolbar);
    }
    // getResourceName gives "package:type/entry", so a missing toolbar reports "Missing required
    // view with ID: de.ixtero.umweltinfo:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
