/*
 * Binds the settings layout for picking locations by filter. Under a RelativeLayout root it holds
 * three filter texts in a LinearLayout, a RecyclerView and an embedded empty-list layout. inflate
 * loads the layout detached, adds it to parent on request, and calls bind. bind looks up each
 * child in field order, throws with the resource name of the first missing one, and wraps the
 * included empty-list view in its own binding before building this one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class FragmentSettingsAddLuebLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout distanceFilterLayout;

  @NonNull
  public final TextView filterLand;

  @NonNull
  public final TextView filterStadt;

  @NonNull
  public final TextView filterVerkehr;

  @NonNull
  public final RelativeLayout fragmentLayoutMyLocations;

  @NonNull
  public final RecyclerView locationList;

  /**
   * Nested binding for the included empty-list view rather than the raw view.
   */
  @NonNull
  public final ItemSettingListEmptyBinding luebItemSettingListEmpty;

  private FragmentSettingsAddLuebLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout distanceFilterLayout, @NonNull TextView filterLand,
      @NonNull TextView filterStadt, @NonNull TextView filterVerkehr,
      @NonNull RelativeLayout fragmentLayoutMyLocations, @NonNull RecyclerView locationList,
      @NonNull ItemSettingListEmptyBinding luebItemSettingListEmpty) {
    this.rootView = rootView;
    this.distanceFilterLayout = distanceFilterLayout;
    this.filterLand = filterLand;
    this.filterStadt = filterStadt;
    this.filterVerkehr = filterVerkehr;
    this.fragmentLayoutMyLocations = fragmentLayoutMyLocations;
    this.locationList = locationList;
    this.luebItemSettingListEmpty = luebItemSettingListEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAddLuebLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAddLuebLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_add_lueb_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAddLuebLocationBinding bind(@NonNull View rootView) {
    // Setting id before each lookup lets the single throw below name whichever view stopped the
    // chain. With filter_stadt absent, filter_verkehr is never looked up and filter_stadt is
    // reported.
    int id;
    missingId: {
      id = R.id.distanceFilterLayout;
      LinearLayout distanceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceFilterLayout == null) {
        break missingId;
      }

      id = R.id.filter_land;
      TextView filterLand = ViewBindings.findChildViewById(rootView, id);
      if (filterLand == null) {
        break missingId;
      }

      id = R.id.filter_stadt;
      TextView filterStadt = ViewBindings.findChildViewById(rootView, id);
      if (filterStadt == null) {
        break missingId;
      }

      id = R.id.filter_verkehr;
      TextView filterVerkehr = ViewBindings.findChildViewById(rootView, id);
      if (filterVerkehr == null) {
        break missingId;
      }

      // This field is the root itself, cast rather than looked up, so it skips the null check and
      // does not change id.
      RelativeLayout fragmentLayoutMyLocations = (RelativeLayout) rootView;

      id = R.id.location_list;
      RecyclerView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.lueb_item_setting_list_empty;
      View luebItemSettingListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (luebItemSettingListEmpty == null) {
        break missingId;
      }
      // The included view is checked for existence first, then passed to
      // ItemSettingListEmptyBinding.bind; the resulting binding, not the view, goes into the
      // field.
      ItemSettingListEmptyBinding binding_luebItemSettingListEmpty = ItemSettingListEmptyBinding.bind(luebItemSettingListEmpty);

      return new FragmentSettingsAddLuebLocationBinding((RelativeLayout) rootView,
          distanceFilterLayout, filterLand, filterStadt, filterVerkehr, fragmentLayoutMyLocations,
          locationList, binding_luebItemSettingListEmpty);
    }
    // Reached only after a break; the ID left in id is turned into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
