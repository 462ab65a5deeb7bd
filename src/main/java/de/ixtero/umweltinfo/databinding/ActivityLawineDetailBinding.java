/*
 * Gives typed access to the views of the activity_lawine_detail layout: two parallel groups of
 * texts and snow images, above and below, plus titles, an evaluation block, a source line, a link
 * container and a scroll view. Both inflate overloads pass the inflated root to bind. bind looks
 * up every required view under that root in a fixed order, stops at the first one missing and
 * throws with its resource name. The two windrose entries are included sub-layouts, and bind wraps
 * each in its own WindroseBinding, so callers reach their inner views through those nested
 * bindings rather than through this class.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

/**
 * Every public field is final and set once by the private constructor, so a binding always
 * reflects the single view tree it was built from.
 */
public final class ActivityLawineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboveDanger;

  @NonNull
  public final ImageView aboveSnow;

  @NonNull
  public final TextView aboveSnowText;

  @NonNull
  public final TextView aboveText;

  @NonNull
  public final TextView aboveTitle;

  @NonNull
  public final TextView belowDanger;

  @NonNull
  public final ImageView belowSnow;

  @NonNull
  public final TextView belowSnowText;

  @NonNull
  public final TextView belowText;

  @NonNull
  public final TextView belowTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView evaluationText;

  @NonNull
  public final LinearLayout evaluationTextLayout;

  @NonNull
  public final TextView iconLawineClass0;

  @NonNull
  public final TextView iconLawineClass0Background;

  @NonNull
  public final TextView introtext;

  @NonNull
  public final LinearLayout link;

  @NonNull
  public final LinearLayout noseasontextAvalanche;

  @NonNull
  public final TextView readon;

  @NonNull
  public final NestedScrollView scrollviewLawine;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not a view but a nested binding over the windrose_above include; that include's root and
   * children are reached through it.
   */
  @NonNull
  public final WindroseBinding windroseAbove;

  /**
   * A second, independent WindroseBinding for windrose_below. It has the same field names as
   * windroseAbove, so which rose a change affects depends only on which of the two outer fields is
   * used.
   */
  @NonNull
  public final WindroseBinding windroseBelow;

  /**
   * Private, so instances come only from bind, which has checked every argument against null
   * first; no field of a binding is ever null.
   */
  private ActivityLawineDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView aboveDanger,
      @NonNull ImageView aboveSnow, @NonNull TextView aboveSnowText, @NonNull TextView aboveText,
      @NonNull TextView aboveTitle, @NonNull TextView belowDanger, @NonNull ImageView belowSnow,
      @NonNull TextView belowSnowText, @NonNull TextView belowText, @NonNull TextView belowTitle,
      @NonNull LinearLayout content, @NonNull TextView evaluationText,
      @NonNull LinearLayout evaluationTextLayout, @NonNull TextView iconLawineClass0,
      @NonNull TextView iconLawineClass0Background, @NonNull TextView introtext,
      @NonNull LinearLayout link, @NonNull LinearLayout noseasontextAvalanche,
      @NonNull TextView readon, @NonNull NestedScrollView scrollviewLawine,
      @NonNull TextView source, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull WindroseBinding windroseAbove,
      @NonNull WindroseBinding windroseBelow) {
    this.rootView = rootView;
    this.aboveDanger = aboveDanger;
    this.aboveSnow = aboveSnow;
    this.aboveSnowText = aboveSnowText;
    this.aboveText = aboveText;
    this.aboveTitle = aboveTitle;
    this.belowDanger = belowDanger;
    this.belowSnow = belowSnow;
    this.belowSnowText = belowSnowText;
    this.belowText = belowText;
    this.belowTitle = belowTitle;
    this.content = content;
    this.evaluationText = evaluationText;
    this.evaluationTextLayout = evaluationTextLayout;
    this.iconLawineClass0 = iconLawineClass0;
    this.iconLawineClass0Background = iconLawineClass0Background;
    this.introtext = introtext;
    this.link = link;
    this.noseasontextAvalanche = noseasontextAvalanche;
    this.readon = readon;
    this.scrollviewLawine = scrollviewLawine;
    this.source = source;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.windroseAbove = windroseAbove;
    this.windroseBelow = windroseBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container, as when the
    // result is handed directly to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, so
    // bind sees the right view; attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_lawine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawineDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, and the first absent view ends the search. If several
    // views are missing, only the earliest one's id is reported.
    missingId: {
      id = R.id.aboveDanger;
      // findChildViewById searches the root's descendants only. The declared type of the local
      // decides the cast, so a view found under this id but of another type throws
      // ClassCastException instead of breaking out.
      TextView aboveDanger = ViewBindings.findChildViewById(rootView, id);
      if (aboveDanger == null) {
        break missingId;
      }

      id = R.id.above_snow;
      ImageView aboveSnow = ViewBindings.findChildViewById(rootView, id);
      if (aboveSnow == null) {
        break missingId;
      }

      id = R.id.above_snow_text;
      TextView aboveSnowText = ViewBindings.findChildViewById(rootView, id);
      if (aboveSnowText == null) {
        break missingId;
      }

      id = R.id.aboveText;
      TextView aboveText = ViewBindings.findChildViewById(rootView, id);
      if (aboveText == null) {
        break missingId;
      }

      id = R.id.aboveTitle;
      TextView aboveTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboveTitle == null) {
        break missingId;
      }

      id = R.id.belowDanger;
      TextView belowDanger = ViewBindings.findChildViewById(rootView, id);
      if (belowDanger == null) {
        break missingId;
      }

      id = R.id.below_snow;
      ImageView belowSnow = ViewBindings.findChildViewById(rootView, id);
      if (belowSnow == null) {
        break missingId;
      }

      id = R.id.below_snow_text;
      TextView belowSnowText = ViewBindings.findChildViewById(rootView, id);
      if (belowSnowText == null) {
        break missingId;
      }

      id = R.id.belowText;
      TextView belowText = ViewBindings.findChildViewById(rootView, id);
      if (belowText == null) {
        break missingId;
      }

      id = R.id.belowTitle;
      TextView belowTitle = ViewBindings.findChildViewById(rootView, id);
      if (belowTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.evaluationText;
      TextView evaluationText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationText == null) {
        break missingId;
      }

      id = R.id.evaluationTextLayout;
      LinearLayout evaluationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTextLayout == null) {
        break missingId;
      }

      id = R.id.icon_lawine_class0;
      TextView iconLawineClass0 = ViewBindings.findChildViewById(rootView, id);
      if (iconLawineClass0 == null) {
        break missingId;
      }

      id = R.id.icon_lawine_class0_background;
      TextView iconLawineClass0Background = ViewBindings.findChildViewById(rootView, id);
      if (iconLawineClass0Background == null) {
        break missingId;
      }

      id = R.id.introtext;
      TextView introtext = ViewBindings.findChildViewById(rootView, id);
      if (introtext == null) {
        break missingId;
      }

      id = R.id.link;
      LinearLayout link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.noseasontext_avalanche;
      LinearLayout noseasontextAvalanche = ViewBindings.findChildViewById(rootView, id);
      if (noseasontextAvalanche == null) {
        break missingId;
      }

      id = R.id.readon;
      TextView readon = ViewBindings.findChildViewById(rootView, id);
      if (readon == null) {
        break missingId;
      }

      id = R.id.scrollview_lawine;
      NestedScrollView scrollviewLawine = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewLawine == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.windrose_above;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // children comes from the binding built next.
      View windroseAbove = ViewBindings.findChildViewById(rootView, id);
      if (windroseAbove == null) {
        break missingId;
      }
      // Runs before windrose_below is looked up, so if binding the upper rose throws, the lower
      // one is never checked.
      WindroseBinding binding_windroseAbove = WindroseBinding.bind(windroseAbove);

      id = R.id.windrose_below;
      View windroseBelow = ViewBindings.findChildViewById(rootView, id);
      if (windroseBelow == null) {
        break missingId;
      }
      WindroseBinding binding_windroseBelow = WindroseBinding.bind(windroseBelow);

      // Reached only when all lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityLawineDetailBinding((LinearLayout) rootView, aboveDanger, aboveSnow,
          aboveSnowText, aboveText, aboveTitle, belowDanger, belowSnow, belowSnowText, belowText,
          belowTitle, content, evaluationText, evaluationTextLayout, iconLawineClass0,
          iconLawineClass0Background, introtext, link, noseasontextAvalanche, readon,
          scrollviewLawine, source, subtitle, title, toolbar, binding_windroseAbove,
          binding_windroseBelow);
    }
    // id was set before each lookup, including windrose_above and windrose_below, so
    // getResourceName yields the full resource name of whichever check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
