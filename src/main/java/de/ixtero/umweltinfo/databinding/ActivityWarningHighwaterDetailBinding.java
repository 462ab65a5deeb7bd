/*
 * Binds the activity_warning_highwater_detail layout to seven required child views: a toolbar and
 * six text views. inflate inflates the layout without attaching, optionally adds the root to
 * parent, then calls bind, which resolves each id in a fixed order. The first id not found ends
 * the lookups and is reported in a NullPointerException. Otherwise the views and the LinearLayout
 * root go into a holder whose fields never change.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityWarningHighwaterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView published;

  @NonNull
  public final TextView source;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final TextView validTo;

  private ActivityWarningHighwaterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView headline, @NonNull TextView published,
      @NonNull TextView source, @NonNull Toolbar toolbar, @NonNull TextView validFrom,
      @NonNull TextView validTo) {
    this.rootView = rootView;
    this.description = description;
    this.headline = headline;
    this.published = published;
    this.source = source;
    this.toolbar = toolbar;
    this.validFrom = validFrom;
    this.validTo = validTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningHighwaterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningHighwaterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; with attachToParent true, parent must not be null for addView.
    View root = inflater.inflate(R.layout.activity_warning_highwater_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningHighwaterDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, and because id is assigned before each lookup it
    // still holds the id that failed. Order matters: if both description and headline are absent,
    // only description is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valid_from;
      TextView validFrom = ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.valid_to;
      TextView validTo = ViewBindings.findChildViewById(rootView, id);
      if (validTo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a
      // LinearLayout.
      return new ActivityWarningHighwaterDetailBinding((LinearLayout) rootView, description,
          headline, published, source, toolbar, validFrom, validTo);
    }
    // Example: if valid_to is absent, the message ends with "de.ixtero.umweltinfo:id/valid_to".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
