/*
 * Binds the activity_umweltaktuell_splash layout, where every child view is optional. inflate
 * inflates the layout and passes its root to bind, which looks up eight ids and stores whatever it
 * finds, leaving absent views as null. There is no required view and no cast of the root, so bind
 * never throws for a missing id and accepts any View as root.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ActivityUmweltaktuellSplashBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot exposes no layout-specific type and bind needs no cast.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field here may be null, because bind stores null for any id the inflated tree
   * lacks, so code using this binding has to check a view before touching it.
   */
  @Nullable
  public final ImageView imageView2;

  @Nullable
  public final ImageView imageViewLeft;

  @Nullable
  public final ConstraintLayout imageViewLeftLayout;

  @Nullable
  public final ImageView imageViewRight;

  @Nullable
  public final ConstraintLayout imageViewRightLayout;

  @Nullable
  public final ImageView splashLogo;

  @Nullable
  public final RelativeLayout splashLogoLayout;

  @Nullable
  public final ImageView splashTree;

  private ActivityUmweltaktuellSplashBinding(@NonNull View rootView,
      @Nullable ImageView imageView2, @Nullable ImageView imageViewLeft,
      @Nullable ConstraintLayout imageViewLeftLayout, @Nullable ImageView imageViewRight,
      @Nullable ConstraintLayout imageViewRightLayout, @Nullable ImageView splashLogo,
      @Nullable RelativeLayout splashLogoLayout, @Nullable ImageView splashTree) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageViewLeft = imageViewLeft;
    this.imageViewLeftLayout = imageViewLeftLayout;
    this.imageViewRight = imageViewRight;
    this.imageViewRightLayout = imageViewRightLayout;
    this.splashLogo = splashLogo;
    this.splashLogoLayout = splashLogoLayout;
    this.splashTree = splashTree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUmweltaktuellSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUmweltaktuellSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attachment is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_umweltaktuell_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUmweltaktuellSplashBinding bind(@NonNull View rootView) {
    // All views of this layout are optional
    ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

    ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, R.id.imageViewLeft);

    ConstraintLayout imageViewLeftLayout = ViewBindings.findChildViewById(rootView,
        R.id.imageViewLeftLayout);

    ImageView imageViewRight = ViewBindings.findChildViewById(rootView, R.id.imageViewRight);

    ConstraintLayout imageViewRightLayout = ViewBindings.findChildViewById(rootView,
        R.id.imageViewRightLayout);

    ImageView splashLogo = ViewBindings.findChildViewById(rootView, R.id.splash_logo);

    RelativeLayout splashLogoLayout = ViewBindings.findChildViewById(rootView,
        R.id.splash_logo_layout);

    ImageView splashTree = ViewBindings.findChildViewById(rootView, R.id.splash_tree);

    // The result always holds rootView, even when none of the eight lookups found anything.
    return new ActivityUmweltaktuellSplashBinding(rootView, imageView2, imageViewLeft,
        imageViewLeftLayout, imageViewRight, imageViewRightLayout, splashLogo, splashLogoLayout,
        splashTree);
  }
}
