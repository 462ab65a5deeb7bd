/*
 * Binds the windrose layout, a LinearLayout with eight ImageViews and one TextView,
 * windroseOrientation. inflate builds the tree and passes its root to bind. bind casts the root to
 * LinearLayout, looks up the nine children one by one, and throws a NullPointerException naming
 * the first id that is absent. windroseLayout and getRoot return the same root object. Every field
 * is final and is set once by the private constructor, which only bind calls after all checks
 * pass, so an instance always holds the complete set of views.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class WindroseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by a cast in bind without any lookup.
   */
  @NonNull
  public final LinearLayout windroseLayout;

  /**
   * Each ImageView field is filled from the id with the matching snake_case name, for example
   * windroseSw from R.id.windrose_sw.
   */
  @NonNull
  public final ImageView windroseN;

  @NonNull
  public final ImageView windroseNo;

  @NonNull
  public final ImageView windroseNw;

  @NonNull
  public final ImageView windroseO;

  /**
   * The only TextView in the binding, filled from R.id.windrose_orientation.
   */
  @NonNull
  public final TextView windroseOrientation;

  @NonNull
  public final ImageView windroseS;

  @NonNull
  public final ImageView windroseSo;

  @NonNull
  public final ImageView windroseSw;

  @NonNull
  public final ImageView windroseW;

  private WindroseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout windroseLayout,
      @NonNull ImageView windroseN, @NonNull ImageView windroseNo, @NonNull ImageView windroseNw,
      @NonNull ImageView windroseO, @NonNull TextView windroseOrientation,
      @NonNull ImageView windroseS, @NonNull ImageView windroseSo, @NonNull ImageView windroseSw,
      @NonNull ImageView windroseW) {
    this.rootView = rootView;
    this.windroseLayout = windroseLayout;
    this.windroseN = windroseN;
    this.windroseNo = windroseNo;
    this.windroseNw = windroseNw;
    this.windroseO = windroseO;
    this.windroseOrientation = windroseOrientation;
    this.windroseS = windroseS;
    this.windroseSo = windroseSo;
    this.windroseSw = windroseSw;
    this.windroseW = windroseW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindroseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindroseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView attaches only when asked, and with
    // attachToParent true a null parent throws at that call.
    View root = inflater.inflate(R.layout.windrose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindroseBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
    // any child is checked.
    LinearLayout windroseLayout = (LinearLayout) rootView;
    // Lookups follow field order n, no, nw, o, orientation, s, so, sw, w, so when several ids are
    // missing the error names the earliest; for example, windrose_no is named when both
    // windrose_no and windrose_w are absent.
    ImageView windroseN = ViewBindings.findChildViewById(rootView, R.id.windrose_n);
    if (windroseN == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_n)
      ));
    }

    ImageView windroseNo = ViewBindings.findChildViewById(rootView, R.id.windrose_no);
    if (windroseNo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_no)
      ));
    }

    ImageView windroseNw = ViewBindings.findChildViewById(rootView, R.id.windrose_nw);
    if (windroseNw == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_nw)
      ));
    }

    ImageView windroseO = ViewBindings.findChildViewById(rootView, R.id.windrose_o);
    if (windroseO == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_o)
      ));
    }

    // findChildViewById returns whatever type the assignment asks for, so a view of a type other
    // than TextView under this id fails here with ClassCastException.
    TextView windroseOrientation = ViewBindings.findChildViewById(rootView, R.id.windrose_orientation);
    if (windroseOrientation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_orientation)
      ));
    }

    ImageView windroseS = ViewBindings.findChildViewById(rootView, R.id.windrose_s);
    if (windroseS == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_s)
      ));
    }

    ImageView windroseSo = ViewBindings.findChildViewById(rootView, R.id.windrose_so);
    if (windroseSo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_so)
      ));
    }

    ImageView windroseSw = ViewBindings.findChildViewById(rootView, R.id.windrose_sw);
    if (windroseSw == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_sw)
      ));
    }

    ImageView windroseW = ViewBindings.findChildViewById(rootView, R.id.windrose_w);
    if (windroseW == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.windrose_w)
      ));
    }

    // This line is reached only when all nine lookups succeed, so every field of the result is
    // non-null.
    return new WindroseBinding((LinearLayout) rootView, windroseLayout, windroseN, windroseNo,
        windroseNw, windroseO, windroseOrientation, windroseS, windroseSo, windroseSw, windroseW);
  }
}
