/*
 * Gives typed access to the activity_main layout, whose root is a DrawerLayout holding a content
 * frame, a tab layout, a toolbar, and menulist and navigation_view, either of which a given layout
 * may lack. bind checks the required views, takes the drawer by casting the root itself, and
 * leaves absent optional views null instead of failing. Both inflate overloads end in bind, so
 * they share these rules.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.ixtero.umweltinfo.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same instance as rootView, so this field and getRoot are interchangeable.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Null when the inflated layout has no menulist view; callers must check before use.
   */
  @Nullable
  public final RecyclerView menulist;

  /**
   * Null when the inflated layout has no navigation_view, just like menulist.
   */
  @Nullable
  public final NavigationView navigationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @Nullable RecyclerView menulist,
      @Nullable NavigationView navigationView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.menulist = menulist;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the DrawerLayout root itself rather than the parent, which bind needs
    // for its cast; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the drawer, being the root itself, is
      // taken by cast; a root of another type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // menulist and navigation_view are optional in the layout
      id = R.id.menulist;
      // There is no null check: a missing menulist simply stays null and the lookups go on.
      RecyclerView menulist = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);

      // id is set afresh here, so a failure of tabLayout or toolbar reports its own id rather than
      // that of the optional view looked up just before.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, contentFrame, drawerLayout, menulist,
          navigationView, tabLayout, toolbar);
    }
    // getResourceName turns the numeric id of the failed required lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
