/*
 * Binds the location search settings layout that has distance filters. It holds the root
 * RelativeLayout, a search field with clear and start controls, three distance filter texts in
 * their own layout, a RecyclerView, and an embedded empty-list layout wrapped in its own binding.
 * inflate loads the layout without attaching, adds it to parent if asked, and hands it to bind.
 * bind looks up each child in field order and stops at the first absent one, throwing with its
 * resource name. The binding is built only after every child is found, so none of its fields is
 * null.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class FragmentSettingsAddHndLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clearSearchStringBtn;

  @NonNull
  public final TextView distanceFilterClose;

  @NonNull
  public final TextView distanceFilterFar;

  @NonNull
  public final LinearLayout distanceFilterLayout;

  @NonNull
  public final TextView distanceFilterMid;

  @NonNull
  public final RelativeLayout fragmentLayoutMyLocations;

  /**
   * Holds a nested binding built from the included empty-list view, not the raw view.
   */
  @NonNull
  public final ItemSettingListEmptyBinding hndItemSettingListEmpty;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final EditText searchString;

  @NonNull
  public final ImageView searchicon2;

  @NonNull
  public final TextView startSearchLocationBtn;

  private FragmentSettingsAddHndLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearSearchStringBtn, @NonNull TextView distanceFilterClose,
      @NonNull TextView distanceFilterFar, @NonNull LinearLayout distanceFilterLayout,
      @NonNull TextView distanceFilterMid, @NonNull RelativeLayout fragmentLayoutMyLocations,
      @NonNull ItemSettingListEmptyBinding hndItemSettingListEmpty,
      @NonNull RecyclerView locationList, @NonNull EditText searchString,
      @NonNull ImageView searchicon2, @NonNull TextView startSearchLocationBtn) {
    this.rootView = rootView;
    this.clearSearchStringBtn = clearSearchStringBtn;
    this.distanceFilterClose = distanceFilterClose;
    this.distanceFilterFar = distanceFilterFar;
    this.distanceFilterLayout = distanceFilterLayout;
    this.distanceFilterMid = distanceFilterMid;
    this.fragmentLayoutMyLocations = fragmentLayoutMyLocations;
    this.hndItemSettingListEmpty = hndItemSettingListEmpty;
    this.locationList = locationList;
    this.searchString = searchString;
    this.searchicon2 = searchicon2;
    this.startSearchLocationBtn = startSearchLocationBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAddHndLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAddHndLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so attaching happens only through addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_add_hnd_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAddHndLocationBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so after a break the message reports the exact view
    // that was missing. Lookups run in field order, so the first absent one in that order is
    // reported even if later ones are missing too.
    int id;
    missingId: {
      id = R.id.clear_search_string_btn;
      TextView clearSearchStringBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchStringBtn == null) {
        break missingId;
      }

      id = R.id.distanceFilter_close;
      TextView distanceFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (distanceFilterClose == null) {
        break missingId;
      }

      id = R.id.distanceFilter_far;
      TextView distanceFilterFar = ViewBindings.findChildViewById(rootView, id);
      if (distanceFilterFar == null) {
        break missingId;
      }

      id = R.id.distanceFilterLayout;
      LinearLayout distanceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceFilterLayout == null) {
        break missingId;
      }

      id = R.id.distanceFilter_mid;
      TextView distanceFilterMid = ViewBindings.findChildViewById(rootView, id);
      if (distanceFilterMid == null) {
        break missingId;
      }

      // The root serves as this field, taken by cast rather than searched for, so it needs no null
      // check and leaves id unchanged.
      RelativeLayout fragmentLayoutMyLocations = (RelativeLayout) rootView;

      id = R.id.hnd_item_setting_list_empty;
      View hndItemSettingListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (hndItemSettingListEmpty == null) {
        break missingId;
      }
      // The included view is wrapped by ItemSettingListEmptyBinding.bind, and the field keeps that
      // binding, not the raw view.
      ItemSettingListEmptyBinding binding_hndItemSettingListEmpty = ItemSettingListEmptyBinding.bind(hndItemSettingListEmpty);

      id = R.id.location_list;
      RecyclerView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.search_string;
      EditText searchString = ViewBindings.findChildViewById(rootView, id);
      if (searchString == null) {
        break missingId;
      }

      id = R.id.searchicon2;
      ImageView searchicon2 = ViewBindings.findChildViewById(rootView, id);
      if (searchicon2 == null) {
        break missingId;
      }

      id = R.id.start_search_location_btn;
      TextView startSearchLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (startSearchLocationBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as
      // fragmentLayoutMyLocations, so both refer to the same RelativeLayout.
      return new FragmentSettingsAddHndLocationBinding((RelativeLayout) rootView,
          clearSearchStringBtn, distanceFilterClose, distanceFilterFar, distanceFilterLayout,
          distanceFilterMid, fragmentLayoutMyLocations, binding_hndItemSettingListEmpty,
          locationList, searchString, searchicon2, startSearchLocationBtn);
    }
    // Reached only through a break; getResourceName turns the ID left in id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
