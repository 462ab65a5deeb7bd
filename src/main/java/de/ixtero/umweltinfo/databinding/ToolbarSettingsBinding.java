/*
 * Binds the toolbar_settings layout, whose views are added directly into a parent the caller
 * supplies instead of sitting under a root of their own. inflate adds the layout to parent and
 * then binds parent itself, so getRoot returns that parent. bind looks up the AppBarLayout and
 * then the Toolbar beneath the given view, and throws a NullPointerException naming the first id
 * that is missing.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixtero.umweltinfo.R;

public final class ToolbarSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout settingsToolbar;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarSettingsBinding(@NonNull View rootView, @NonNull AppBarLayout settingsToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.settingsToolbar = settingsToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at runtime as well as annotated, since the inflated views need a
    // container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent, this two-argument inflate attaches the layout to it, so binding parent
    // covers the new views.
    inflater.inflate(R.layout.toolbar_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarSettingsBinding bind(@NonNull View rootView) {
    AppBarLayout settingsToolbar = ViewBindings.findChildViewById(rootView, R.id.settings_toolbar);
    if (settingsToolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.settings_toolbar)
      ));
    }
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.toolbar)
      ));
    }

    return new ToolbarSettingsBinding(rootView, settingsToolbar, toolbar);
  }
}
