/*
 * Holds typed references to the views of the fragment_settings_main layout. Instances come only
 * from bind, which either inflate overload calls after inflating. bind checks the six child views
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. Once an
 * instance exists, every public field is non-null, and the root RelativeLayout is exposed both
 * through getRoot and as settingFramelayout.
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

public final class FragmentSettingsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLocationButton;

  @NonNull
  public final LinearLayout editLocationButton;

  @NonNull
  public final TextView editLocationButtonText;

  @NonNull
  public final RecyclerView myLocationsRecycler;

  @NonNull
  public final TextView myLocationsTitle;

  @NonNull
  public final LinearLayout pushNotifyButton;

  /**
   * Same object as rootView: bind assigns the cast root rather than searching for a child view.
   */
  @NonNull
  public final RelativeLayout settingFramelayout;

  /**
   * Private so that every instance passes through bind's checks, which keeps the non-null
   * guarantee on all fields.
   */
  private FragmentSettingsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addLocationButton, @NonNull LinearLayout editLocationButton,
      @NonNull TextView editLocationButtonText, @NonNull RecyclerView myLocationsRecycler,
      @NonNull TextView myLocationsTitle, @NonNull LinearLayout pushNotifyButton,
      @NonNull RelativeLayout settingFramelayout) {
    this.rootView = rootView;
    this.addLocationButton = addLocationButton;
    this.editLocationButton = editLocationButton;
    this.editLocationButtonText = editLocationButtonText;
    this.myLocationsRecycler = myLocationsRecycler;
    this.myLocationsTitle = myLocationsTitle;
    this.pushNotifyButton = pushNotifyButton;
    this.settingFramelayout = settingFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent contributes only layout params;
    // attaching is done explicitly below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The six lookups run in field order starting here. If several views are absent, only the
      // first one in this order is named in the exception.
      id = R.id.addLocationButton;
      LinearLayout addLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (addLocationButton == null) {
        break missingId;
      }

      id = R.id.editLocationButton;
      LinearLayout editLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (editLocationButton == null) {
        break missingId;
      }

      id = R.id.editLocationButtonText;
      TextView editLocationButtonText = ViewBindings.findChildViewById(rootView, id);
      if (editLocationButtonText == null) {
        break missingId;
      }

      id = R.id.myLocationsRecycler;
      RecyclerView myLocationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myLocationsRecycler == null) {
        break missingId;
      }

      id = R.id.myLocationsTitle;
      TextView myLocationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myLocationsTitle == null) {
        break missingId;
      }

      id = R.id.pushNotifyButton;
      LinearLayout pushNotifyButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifyButton == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type could raise ClassCastException.
      RelativeLayout settingFramelayout = (RelativeLayout) rootView;

      return new FragmentSettingsMainBinding((RelativeLayout) rootView, addLocationButton,
          editLocationButton, editLocationButtonText, myLocationsRecycler, myLocationsTitle,
          pushNotifyButton, settingFramelayout);
    }
    // For example, a layout that has every view except pushNotifyButton leaves id at
    // R.id.pushNotifyButton, and the message ends with a resource name whose entry part is
    // id/pushNotifyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
