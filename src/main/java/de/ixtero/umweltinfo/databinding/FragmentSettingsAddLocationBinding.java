/*
 * Binds the plain location search settings layout: a RelativeLayout root with a search field, its
 * clear and start controls, an icon, a divider line, a progress bar and a ListView for results.
 * inflate loads the layout detached, attaches it if asked, and calls bind. bind resolves each
 * child by ID in field order and throws, naming the first absent one, so a returned binding never
 * has a null field.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class FragmentSettingsAddLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clearSearchStringBtn;

  @NonNull
  public final RelativeLayout fragmentLayoutMyLocations;

  @NonNull
  public final ListView locationList;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View searchBottomLine;

  @NonNull
  public final EditText searchString;

  @NonNull
  public final ImageView searchicon;

  @NonNull
  public final TextView startSearchLocationBtn;

  private FragmentSettingsAddLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearSearchStringBtn,
      @NonNull RelativeLayout fragmentLayoutMyLocations, @NonNull ListView locationList,
      @NonNull ProgressBar progressbar, @NonNull View searchBottomLine,
      @NonNull EditText searchString, @NonNull ImageView searchicon,
      @NonNull TextView startSearchLocationBtn) {
    this.rootView = rootView;
    this.clearSearchStringBtn = clearSearchStringBtn;
    this.fragmentLayoutMyLocations = fragmentLayoutMyLocations;
    this.locationList = locationList;
    this.progressbar = progressbar;
    this.searchBottomLine = searchBottomLine;
    this.searchString = searchString;
    this.searchicon = searchicon;
    this.startSearchLocationBtn = startSearchLocationBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAddLocationBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. If search_string and searchicon are both
    // missing, the break at search_string leaves id on search_string, and that name is reported.
    int id;
    missingId: {
      id = R.id.clear_search_string_btn;
      TextView clearSearchStringBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchStringBtn == null) {
        break missingId;
      }

      // The root is reused as this field by cast, with no lookup or null check, so id keeps the
      // clear_search_string_btn ID.
      RelativeLayout fragmentLayoutMyLocations = (RelativeLayout) rootView;

      id = R.id.location_list;
      ListView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.search_bottom_line;
      // search_bottom_line may be any View subclass; the only check here is that it exists.
      View searchBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomLine == null) {
        break missingId;
      }

      id = R.id.search_string;
      EditText searchString = ViewBindings.findChildViewById(rootView, id);
      if (searchString == null) {
        break missingId;
      }

      id = R.id.searchicon;
      ImageView searchicon = ViewBindings.findChildViewById(rootView, id);
      if (searchicon == null) {
        break missingId;
      }

      id = R.id.start_search_location_btn;
      TextView startSearchLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (startSearchLocationBtn == null) {
        break missingId;
      }

      // The root appears both as rootView and as fragmentLayoutMyLocations; the cast throws a
      // ClassCastException if it is not a RelativeLayout.
      return new FragmentSettingsAddLocationBinding((RelativeLayout) rootView, clearSearchStringBtn,
          fragmentLayoutMyLocations, locationList, progressbar, searchBottomLine, searchString,
          searchicon, startSearchLocationBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
