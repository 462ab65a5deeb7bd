/*
 * Binds the dialog menu layout, exposing its RecyclerView and NavigationView as typed fields
 * around a ConstraintLayout root. inflate loads the layout detached, adds it to the parent itself
 * when asked, and hands it to bind. bind looks up both children and throws, naming whichever one
 * is missing first.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import de.ixtero.umweltinfo.R;

public final class FragmentDialogMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menulist;

  @NonNull
  public final NavigationView navigationView;

  private FragmentDialogMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menulist, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.menulist = menulist;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMenuBinding bind(@NonNull View rootView) {
    // menulist is checked before navigation_view, so if both are missing the error names menulist.
    int id;
    missingId: {
      id = R.id.menulist;
      RecyclerView menulist = ViewBindings.findChildViewById(rootView, id);
      if (menulist == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new FragmentDialogMenuBinding((ConstraintLayout) rootView, menulist, navigationView);
    }
    // getResourceName turns the failing ID into its full package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
