/*
 * Binds four children of the push-warning layout, whose views are inflated straight into the
 * caller's parent instead of forming a separate item. inflate requires a parent, attaches the
 * inflated content to it and hands the parent to bind. That parent then becomes the root that
 * getRoot reports and the container in which the four ids are searched.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ItemPushWarningBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller passed in; bind never casts
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView warnButtonDec;

  @NonNull
  public final ImageView warnButtonInc;

  @NonNull
  public final TextView warnButtonStat;

  @NonNull
  public final TextView warnButtonText;

  private ItemPushWarningBinding(@NonNull View rootView, @NonNull ImageView warnButtonDec,
      @NonNull ImageView warnButtonInc, @NonNull TextView warnButtonStat,
      @NonNull TextView warnButtonText) {
    this.rootView = rootView;
    this.warnButtonDec = warnButtonDec;
    this.warnButtonInc = warnButtonInc;
    this.warnButtonStat = warnButtonStat;
    this.warnButtonText = warnButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushWarningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does not stop null at run time, so a null parent is
    // rejected explicitly with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, which is why bind is given parent rather than a
    // separate item view.
    inflater.inflate(R.layout.item_push_warning, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPushWarningBinding bind(@NonNull View rootView) {
    // If warnButtonDec and warnButtonStat are both absent, id still holds R.id.warnButtonDec when
    // the block is left, so only the first missing view is reported.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.warnButtonDec;
      ImageView warnButtonDec = ViewBindings.findChildViewById(rootView, id);
      if (warnButtonDec == null) {
        break missingId;
      }

      id = R.id.warnButtonInc;
      ImageView warnButtonInc = ViewBindings.findChildViewById(rootView, id);
      if (warnButtonInc == null) {
        break missingId;
      }

      id = R.id.warnButtonStat;
      TextView warnButtonStat = ViewBindings.findChildViewById(rootView, id);
      if (warnButtonStat == null) {
        break missingId;
      }

      id = R.id.warnButtonText;
      TextView warnButtonText = ViewBindings.findChildViewById(rootView, id);
      if (warnButtonText == null) {
        break missingId;
      }

      return new ItemPushWarningBinding(rootView, warnButtonDec, warnButtonInc, warnButtonStat,
        warnButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
