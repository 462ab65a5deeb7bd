/*
 * Holds typed references to the views of the fragment_settings_city layout, so callers do not have
 * to look them up one by one. Instances come only from bind, called directly or through either
 * inflate overload. bind resolves every child view up front and throws on the first one it cannot
 * find, so every public field is non-null once an instance exists. The root RelativeLayout is
 * exposed both through getRoot and as locationSettingsLayout.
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

import com.google.android.material.tabs.TabLayout;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.helper.AdaptiveViewPager;

public final class FragmentSettingsCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout locationSettingsLayout;

  @NonNull
  public final AdaptiveViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView warningsDescription;

  @NonNull
  public final LinearLayout warningsDescriptionLayout;

  /**
   * Private so that instances can only come from bind, which checks every view before calling this
   * constructor.
   */
  private FragmentSettingsCityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout locationSettingsLayout, @NonNull AdaptiveViewPager pager,
      @NonNull TabLayout tabLayout, @NonNull TextView warningsDescription,
      @NonNull LinearLayout warningsDescriptionLayout) {
    this.rootView = rootView;
    this.locationSettingsLayout = locationSettingsLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.warningsDescription = warningsDescription;
    this.warningsDescriptionLayout = warningsDescriptionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching happens explicitly below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsCityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-ID error.
      RelativeLayout locationSettingsLayout = (RelativeLayout) rootView;

      id = R.id.pager;
      AdaptiveViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.warnings_description;
      TextView warningsDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningsDescription == null) {
        break missingId;
      }

      id = R.id.warnings_description_layout;
      LinearLayout warningsDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningsDescriptionLayout == null) {
        break missingId;
      }

      return new FragmentSettingsCityBinding((RelativeLayout) rootView, locationSettingsLayout,
          pager, tabLayout, warningsDescription, warningsDescriptionLayout);
    }
    // Reached only through a break, and id still holds the lookup that returned null; for example,
    // a layout that has pager but lacks tab_layout reports a name ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
