/*
 * Binds the activity_html layout, a LinearLayout root holding a WebView and a Toolbar. The inflate
 * methods build the tree and then call bind, which finds both children by ID. If either child is
 * absent, bind throws a NullPointerException naming the first missing ID.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView htmlText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHtmlBinding(@NonNull LinearLayout rootView, @NonNull WebView htmlText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.htmlText = htmlText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the call return the inflated root instead of parent, which is what bind
    // expects; a true flag with a null parent later fails in addView.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    int id;
    // Order is htmlText then toolbar, and id names whichever lookup was last tried when the block
    // is left early.
    missingId: {
      id = R.id.html_text;
      WebView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityHtmlBinding((LinearLayout) rootView, htmlText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
