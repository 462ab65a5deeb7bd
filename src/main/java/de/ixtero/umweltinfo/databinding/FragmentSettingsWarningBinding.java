/*
 * Connects the views of the R.layout.fragment_settings_warning layout to typed fields: a settings
 * screen made of SwitchMaterial toggles and TextView labels and headings. Callers reach it through
 * the inflate overloads, which inflate the layout, optionally attach it to a parent and hand the
 * root to bind; bind may also be called directly on an already inflated tree. bind looks up each
 * child by its resource ID in a fixed order and stops at the first absent one, throwing instead of
 * returning a partial object. Once built, the object only holds references: the fields are final
 * and getRoot returns the top-level LinearLayout.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixtero.umweltinfo.R;

/**
 * Implements the ViewBinding contract, whose single method getRoot exposes the inflated tree; the
 * private constructor leaves bind as the only path to an instance.
 */
public final class FragmentSettingsWarningBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as LinearLayout because bind casts the view it receives to
   * that type; getRoot returns exactly this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is non-null on any constructed instance, since bind throws before calling the
   * constructor if a single lookup comes back null, so readers of these fields need no null
   * checks.
   */
  @NonNull
  public final SwitchMaterial allgauAlpsHauptkamm;

  @NonNull
  public final SwitchMaterial allgauAlpsVorberge;

  @NonNull
  public final SwitchMaterial ammergauAlps;

  /**
   * Declared as a TextView although it sits among switch fields; its type matches the declared
   * type of the R.id.avalanche_conditions lookup in bind, so changing the view type means changing
   * both places.
   */
  @NonNull
  public final TextView avalancheConditions;

  @NonNull
  public final SwitchMaterial bavarianFoothillsOfAlpsMitte;

  @NonNull
  public final SwitchMaterial bavarianFoothillsOfAlpsOst;

  @NonNull
  public final SwitchMaterial bavarianFoothillsOfAlpsWest;

  @NonNull
  public final SwitchMaterial berchtesgardenAlps;

  @NonNull
  public final SwitchMaterial chiemgauAlpsOst;

  @NonNull
  public final SwitchMaterial chiemgauAlpsWest;

  /**
   * Field names are the resource ID names converted to camel case, e.g. R.id.floodWarn_sw becomes
   * floodWarnSw and R.id.my_switch_text_lwall becomes mySwitchTextLwall, which is how to find the
   * matching entry in the layout.
   */
  @NonNull
  public final SwitchMaterial floodWarnSw;

  @NonNull
  public final SwitchMaterial glazeIce;

  @NonNull
  public final SwitchMaterial heat;

  @NonNull
  public final SwitchMaterial highUltraVioletRadiation;

  @NonNull
  public final SwitchMaterial highWater;

  /**
   * The fields prefixed mySwitchText are all TextViews, each bound from an ID of the form
   * my_switch_text_ plus a suffix that is kept exactly as written in the ID.
   */
  @NonNull
  public final TextView mySwitchTextFloodWarn;

  @NonNull
  public final TextView mySwitchTextGg;

  @NonNull
  public final TextView mySwitchTextGh;

  @NonNull
  public final TextView mySwitchTextH;

  @NonNull
  public final TextView mySwitchTextHww;

  @NonNull
  public final TextView mySwitchTextLwall;

  @NonNull
  public final TextView mySwitchTextLwallv;

  @NonNull
  public final TextView mySwitchTextLwamm;

  @NonNull
  public final TextView mySwitchTextLwbgd;

  @NonNull
  public final TextView mySwitchTextLwbva;

  @NonNull
  public final TextView mySwitchTextLwbvao;

  @NonNull
  public final TextView mySwitchTextLwbvaw;

  @NonNull
  public final TextView mySwitchTextLwchg;

  @NonNull
  public final TextView mySwitchTextLwchgo;

  @NonNull
  public final TextView mySwitchTextLwwfk;

  @NonNull
  public final TextView mySwitchTextOzon;

  @NonNull
  public final TextView mySwitchTextSd;

  @NonNull
  public final TextView mySwitchTextSs;

  @NonNull
  public final TextView mySwitchTextSt;

  @NonNull
  public final TextView mySwitchTextUv;

  @NonNull
  public final TextView mySwitchTextWeatherMap;

  @NonNull
  public final TextView mySwitchTextWsb;

  @NonNull
  public final TextView mySwitchTextWso;

  @NonNull
  public final SwitchMaterial ozone;

  @NonNull
  public final SwitchMaterial severeFrost;

  @NonNull
  public final SwitchMaterial showerContinuousRain;

  @NonNull
  public final SwitchMaterial strongSnowfallWindBlownDispersal;

  @NonNull
  public final SwitchMaterial thunderstormHail;

  /**
   * Two heading TextViews, located by R.id.title_bad_weather and R.id.title_warnings_other; like
   * the rest, they must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView titleBadWeather;

  @NonNull
  public final TextView titleWarningsOther;

  /**
   * weatherMap and weatherMapSw are distinct views: the first is a TextView found under
   * R.id.weather_map, the second a SwitchMaterial under R.id.weather_map_sw.
   */
  @NonNull
  public final TextView weatherMap;

  @NonNull
  public final SwitchMaterial weatherMapSw;

  @NonNull
  public final SwitchMaterial werdenfelsAlps;

  @NonNull
  public final SwitchMaterial windStormHurricane;

  @NonNull
  public final SwitchMaterial windStormLake;

  /**
   * Private so that only bind can build an instance, after each lookup has succeeded. Many
   * parameters share a type, so swapping two TextView or two SwitchMaterial arguments here or in
   * the call inside bind would still compile and silently bind a field to the wrong view;
   * parameter order and the call's argument order must stay in step.
   */
  private FragmentSettingsWarningBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial allgauAlpsHauptkamm, @NonNull SwitchMaterial allgauAlpsVorberge,
      @NonNull SwitchMaterial ammergauAlps, @NonNull TextView avalancheConditions,
      @NonNull SwitchMaterial bavarianFoothillsOfAlpsMitte,
      @NonNull SwitchMaterial bavarianFoothillsOfAlpsOst,
      @NonNull SwitchMaterial bavarianFoothillsOfAlpsWest,
      @NonNull SwitchMaterial berchtesgardenAlps, @NonNull SwitchMaterial chiemgauAlpsOst,
      @NonNull SwitchMaterial chiemgauAlpsWest, @NonNull SwitchMaterial floodWarnSw,
      @NonNull SwitchMaterial glazeIce, @NonNull SwitchMaterial heat,
      @NonNull SwitchMaterial highUltraVioletRadiation, @NonNull SwitchMaterial highWater,
      @NonNull TextView mySwitchTextFloodWarn, @NonNull TextView mySwitchTextGg,
      @NonNull TextView mySwitchTextGh, @NonNull TextView mySwitchTextH,
      @NonNull TextView mySwitchTextHww, @NonNull TextView mySwitchTextLwall,
      @NonNull TextView mySwitchTextLwallv, @NonNull TextView mySwitchTextLwamm,
      @NonNull TextView mySwitchTextLwbgd, @NonNull TextView mySwitchTextLwbva,
      @NonNull TextView mySwitchTextLwbvao, @NonNull TextView mySwitchTextLwbvaw,
      @NonNull TextView mySwitchTextLwchg, @NonNull TextView mySwitchTextLwchgo,
      @NonNull TextView mySwitchTextLwwfk, @NonNull TextView mySwitchTextOzon,
      @NonNull TextView mySwitchTextSd, @NonNull TextView mySwitchTextSs,
      @NonNull TextView mySwitchTextSt, @NonNull TextView mySwitchTextUv,
      @NonNull TextView mySwitchTextWeatherMap, @NonNull TextView mySwitchTextWsb,
      @NonNull TextView mySwitchTextWso, @NonNull SwitchMaterial ozone,
      @NonNull SwitchMaterial severeFrost, @NonNull SwitchMaterial showerContinuousRain,
      @NonNull SwitchMaterial strongSnowfallWindBlownDispersal,
      @NonNull SwitchMaterial thunderstormHail, @NonNull TextView titleBadWeather,
      @NonNull TextView titleWarningsOther, @NonNull TextView weatherMap,
      @NonNull SwitchMaterial weatherMapSw, @NonNull SwitchMaterial werdenfelsAlps,
      @NonNull SwitchMaterial windStormHurricane, @NonNull SwitchMaterial windStormLake) {
    // Only stores references; no lookup or validation happens here, which is why every null check
    // lives in bind.
    this.rootView = rootView;
    this.allgauAlpsHauptkamm = allgauAlpsHauptkamm;
    this.allgauAlpsVorberge = allgauAlpsVorberge;
    this.ammergauAlps = ammergauAlps;
    this.avalancheConditions = avalancheConditions;
    this.bavarianFoothillsOfAlpsMitte = bavarianFoothillsOfAlpsMitte;
    this.bavarianFoothillsOfAlpsOst = bavarianFoothillsOfAlpsOst;
    this.bavarianFoothillsOfAlpsWest = bavarianFoothillsOfAlpsWest;
    this.berchtesgardenAlps = berchtesgardenAlps;
    this.chiemgauAlpsOst = chiemgauAlpsOst;
    this.chiemgauAlpsWest = chiemgauAlpsWest;
    this.floodWarnSw = floodWarnSw;
    this.glazeIce = glazeIce;
    this.heat = heat;
    this.highUltraVioletRadiation = highUltraVioletRadiation;
    this.highWater = highWater;
    this.mySwitchTextFloodWarn = mySwitchTextFloodWarn;
    this.mySwitchTextGg = mySwitchTextGg;
    this.mySwitchTextGh = mySwitchTextGh;
    this.mySwitchTextH = mySwitchTextH;
    this.mySwitchTextHww = mySwitchTextHww;
    this.mySwitchTextLwall = mySwitchTextLwall;
    this.mySwitchTextLwallv = mySwitchTextLwallv;
    this.mySwitchTextLwamm = mySwitchTextLwamm;
    this.mySwitchTextLwbgd = mySwitchTextLwbgd;
    this.mySwitchTextLwbva = mySwitchTextLwbva;
    this.mySwitchTextLwbvao = mySwitchTextLwbvao;
    this.mySwitchTextLwbvaw = mySwitchTextLwbvaw;
    this.mySwitchTextLwchg = mySwitchTextLwchg;
    this.mySwitchTextLwchgo = mySwitchTextLwchgo;
    this.mySwitchTextLwwfk = mySwitchTextLwwfk;
    this.mySwitchTextOzon = mySwitchTextOzon;
    this.mySwitchTextSd = mySwitchTextSd;
    this.mySwitchTextSs = mySwitchTextSs;
    this.mySwitchTextSt = mySwitchTextSt;
    this.mySwitchTextUv = mySwitchTextUv;
    this.mySwitchTextWeatherMap = mySwitchTextWeatherMap;
    this.mySwitchTextWsb = mySwitchTextWsb;
    this.mySwitchTextWso = mySwitchTextWso;
    this.ozone = ozone;
    this.severeFrost = severeFrost;
    this.showerContinuousRain = showerContinuousRain;
    this.strongSnowfallWindBlownDispersal = strongSnowfallWindBlownDispersal;
    this.thunderstormHail = thunderstormHail;
    this.titleBadWeather = titleBadWeather;
    this.titleWarningsOther = titleWarningsOther;
    this.weatherMap = weatherMap;
    this.weatherMapSw = weatherMapSw;
    this.werdenfelsAlps = werdenfelsAlps;
    this.windStormHurricane = windStormHurricane;
    this.windStormLake = windStormLake;
  }

  /**
   * Returns the LinearLayout that bind received, not a copy, so adding this root to a container
   * adds the same tree whose children the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a detached view: with a null parent the inflater has no container to generate layout
   * parameters from, so the layout_ attributes on the XML root are not turned into LayoutParams
   * until the view is later added somewhere.
   */
  @NonNull
  public static FragmentSettingsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks for attachment, because
    // LayoutInflater.inflate with true returns the parent instead of the inflated root, and bind
    // needs the root itself; the parent is still passed so matching LayoutParams are created.
    View root = inflater.inflate(R.layout.fragment_settings_warning, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, because the view is
    // added to it directly; with a null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if a required view is missing the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, provided it is a LinearLayout containing every required
   * ID; a root of another type passes all lookups but fails with ClassCastException at the final
   * cast.
   */
  @NonNull
  public static FragmentSettingsWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup shares this labeled block: a null result breaks out with id still holding the
    // ID that failed, and the code after the block turns that into an exception. Lookups run in
    // alphabetical order of ID name, so only the first absent one is reported; if both R.id.heat
    // and R.id.ozone were missing, the message would name heat, because heat is checked earlier.
    missingId: {
      // id is assigned before each lookup rather than after, so it is already current when the
      // break leaves the block.
      id = R.id.allgau_alps_hauptkamm;
      // findChildViewById is generic, so the declared variable type decides the cast; a view that
      // exists under this ID but is not a SwitchMaterial causes ClassCastException here instead of
      // the missing-view exception.
      SwitchMaterial allgauAlpsHauptkamm = ViewBindings.findChildViewById(rootView, id);
      if (allgauAlpsHauptkamm == null) {
        break missingId;
      }

      id = R.id.allgau_alps_vorberge;
      SwitchMaterial allgauAlpsVorberge = ViewBindings.findChildViewById(rootView, id);
      if (allgauAlpsVorberge == null) {
        break missingId;
      }

      id = R.id.ammergau_alps;
      SwitchMaterial ammergauAlps = ViewBindings.findChildViewById(rootView, id);
      if (ammergauAlps == null) {
        break missingId;
      }

      // Looked up as a TextView, unlike its neighbours; a SwitchMaterial under this ID would also
      // pass the cast, since it descends from TextView through the button classes.
      id = R.id.avalanche_conditions;
      TextView avalancheConditions = ViewBindings.findChildViewById(rootView, id);
      if (avalancheConditions == null) {
        break missingId;
      }

      id = R.id.bavarian_foothills_of_alps_mitte;
      SwitchMaterial bavarianFoothillsOfAlpsMitte = ViewBindings.findChildViewById(rootView, id);
      if (bavarianFoothillsOfAlpsMitte == null) {
        break missingId;
      }

      id = R.id.bavarian_foothills_of_alps_ost;
      SwitchMaterial bavarianFoothillsOfAlpsOst = ViewBindings.findChildViewById(rootView, id);
      if (bavarianFoothillsOfAlpsOst == null) {
        break missingId;
      }

      id = R.id.bavarian_foothills_of_alps_west;
      SwitchMaterial bavarianFoothillsOfAlpsWest = ViewBindings.findChildViewById(rootView, id);
      if (bavarianFoothillsOfAlpsWest == null) {
        break missingId;
      }

      id = R.id.berchtesgarden_alps;
      SwitchMaterial berchtesgardenAlps = ViewBindings.findChildViewById(rootView, id);
      if (berchtesgardenAlps == null) {
        break missingId;
      }

      id = R.id.chiemgau_alps_ost;
      SwitchMaterial chiemgauAlpsOst = ViewBindings.findChildViewById(rootView, id);
      if (chiemgauAlpsOst == null) {
        break missingId;
      }

      id = R.id.chiemgau_alps_west;
      SwitchMaterial chiemgauAlpsWest = ViewBindings.findChildViewById(rootView, id);
      if (chiemgauAlpsWest == null) {
        break missingId;
      }

      id = R.id.floodWarn_sw;
      SwitchMaterial floodWarnSw = ViewBindings.findChildViewById(rootView, id);
      if (floodWarnSw == null) {
        break missingId;
      }

      id = R.id.glaze_ice;
      SwitchMaterial glazeIce = ViewBindings.findChildViewById(rootView, id);
      if (glazeIce == null) {
        break missingId;
      }

      id = R.id.heat;
      SwitchMaterial heat = ViewBindings.findChildViewById(rootView, id);
      if (heat == null) {
        break missingId;
      }

      id = R.id.high_ultra_violet_radiation;
      SwitchMaterial highUltraVioletRadiation = ViewBindings.findChildViewById(rootView, id);
      if (highUltraVioletRadiation == null) {
        break missingId;
      }

      id = R.id.high_water;
      SwitchMaterial highWater = ViewBindings.findChildViewById(rootView, id);
      if (highWater == null) {
        break missingId;
      }

      // The my_switch_text_ lookups follow in the same alphabetical run and are checked
      // identically; each newly bound view needs a lookup here, a field, a constructor parameter
      // and an assignment.
      id = R.id.my_switch_text_floodWarn;
      TextView mySwitchTextFloodWarn = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextFloodWarn == null) {
        break missingId;
      }

      id = R.id.my_switch_text_gg;
      TextView mySwitchTextGg = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextGg == null) {
        break missingId;
      }

      id = R.id.my_switch_text_gh;
      TextView mySwitchTextGh = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextGh == null) {
        break missingId;
      }

      id = R.id.my_switch_text_h;
      TextView mySwitchTextH = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextH == null) {
        break missingId;
      }

      id = R.id.my_switch_text_hww;
      TextView mySwitchTextHww = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextHww == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwall;
      TextView mySwitchTextLwall = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwall == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwallv;
      TextView mySwitchTextLwallv = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwallv == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwamm;
      TextView mySwitchTextLwamm = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwamm == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwbgd;
      TextView mySwitchTextLwbgd = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwbgd == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwbva;
      TextView mySwitchTextLwbva = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwbva == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwbvao;
      TextView mySwitchTextLwbvao = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwbvao == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwbvaw;
      TextView mySwitchTextLwbvaw = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwbvaw == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwchg;
      TextView mySwitchTextLwchg = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwchg == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwchgo;
      TextView mySwitchTextLwchgo = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwchgo == null) {
        break missingId;
      }

      id = R.id.my_switch_text_lwwfk;
      TextView mySwitchTextLwwfk = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextLwwfk == null) {
        break missingId;
      }

      id = R.id.my_switch_text_ozon;
      TextView mySwitchTextOzon = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextOzon == null) {
        break missingId;
      }

      id = R.id.my_switch_text_sd;
      TextView mySwitchTextSd = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextSd == null) {
        break missingId;
      }

      id = R.id.my_switch_text_ss;
      TextView mySwitchTextSs = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextSs == null) {
        break missingId;
      }

      id = R.id.my_switch_text_st;
      TextView mySwitchTextSt = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextSt == null) {
        break missingId;
      }

      id = R.id.my_switch_text_uv;
      TextView mySwitchTextUv = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextUv == null) {
        break missingId;
      }

      id = R.id.my_switch_text_weather_map;
      TextView mySwitchTextWeatherMap = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextWeatherMap == null) {
        break missingId;
      }

      id = R.id.my_switch_text_wsb;
      TextView mySwitchTextWsb = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextWsb == null) {
        break missingId;
      }

      id = R.id.my_switch_text_wso;
      TextView mySwitchTextWso = ViewBindings.findChildViewById(rootView, id);
      if (mySwitchTextWso == null) {
        break missingId;
      }

      // After the my_switch_text_ run the order returns to switch IDs; position in this sequence
      // only affects which missing ID gets reported first.
      id = R.id.ozone;
      SwitchMaterial ozone = ViewBindings.findChildViewById(rootView, id);
      if (ozone == null) {
        break missingId;
      }

      id = R.id.severe_frost;
      SwitchMaterial severeFrost = ViewBindings.findChildViewById(rootView, id);
      if (severeFrost == null) {
        break missingId;
      }

      id = R.id.shower_continuous_rain;
      SwitchMaterial showerContinuousRain = ViewBindings.findChildViewById(rootView, id);
      if (showerContinuousRain == null) {
        break missingId;
      }

      id = R.id.strong_snowfall_wind_blown_dispersal;
      SwitchMaterial strongSnowfallWindBlownDispersal = ViewBindings.findChildViewById(rootView, id);
      if (strongSnowfallWindBlownDispersal == null) {
        break missingId;
      }

      id = R.id.thunderstorm_hail;
      SwitchMaterial thunderstormHail = ViewBindings.findChildViewById(rootView, id);
      if (thunderstormHail == null) {
        break missingId;
      }

      id = R.id.title_bad_weather;
      TextView titleBadWeather = ViewBindings.findChildViewById(rootView, id);
      if (titleBadWeather == null) {
        break missingId;
      }

      id = R.id.title_warnings_other;
      TextView titleWarningsOther = ViewBindings.findChildViewById(rootView, id);
      if (titleWarningsOther == null) {
        break missingId;
      }

      id = R.id.weather_map;
      TextView weatherMap = ViewBindings.findChildViewById(rootView, id);
      if (weatherMap == null) {
        break missingId;
      }

      id = R.id.weather_map_sw;
      SwitchMaterial weatherMapSw = ViewBindings.findChildViewById(rootView, id);
      if (weatherMapSw == null) {
        break missingId;
      }

      id = R.id.werdenfels_alps;
      SwitchMaterial werdenfelsAlps = ViewBindings.findChildViewById(rootView, id);
      if (werdenfelsAlps == null) {
        break missingId;
      }

      id = R.id.wind_storm_hurricane;
      SwitchMaterial windStormHurricane = ViewBindings.findChildViewById(rootView, id);
      if (windStormHurricane == null) {
        break missingId;
      }

      // Last lookup; reaching the line after its check means every required view was found.
      id = R.id.wind_storm_lake;
      SwitchMaterial windStormLake = ViewBindings.findChildViewById(rootView, id);
      if (windStormLake == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a wrong root type is
      // detected last. Each argument is a local already proven non-null by its own check above.
      return new FragmentSettingsWarningBinding((LinearLayout) rootView, allgauAlpsHauptkamm,
          allgauAlpsVorberge, ammergauAlps, avalancheConditions, bavarianFoothillsOfAlpsMitte,
          bavarianFoothillsOfAlpsOst, bavarianFoothillsOfAlpsWest, berchtesgardenAlps,
          chiemgauAlpsOst, chiemgauAlpsWest, floodWarnSw, glazeIce, heat,
          highUltraVioletRadiation, highWater, mySwitchTextFloodWarn, mySwitchTextGg,
          mySwitchTextGh, mySwitchTextH, mySwitchTextHww, mySwitchTextLwall, mySwitchTextLwallv,
          mySwitchTextLwamm, mySwitchTextLwbgd, mySwitchTextLwbva, mySwitchTextLwbvao,
          mySwitchTextLwbvaw, mySwitchTextLwchg, mySwitchTextLwchgo, mySwitchTextLwwfk,
          mySwitchTextOzon, mySwitchTextSd, mySwitchTextSs, mySwitchTextSt, mySwitchTextUv,
          mySwitchTextWeatherMap, mySwitchTextWsb, mySwitchTextWso, ozone, severeFrost,
          showerContinuousRain, strongSnowfallWindBlownDispersal, thunderstormHail, titleBadWeather,
          titleWarningsOther, weatherMap, weatherMapSw, werdenfelsAlps, windStormHurricane,
          windStormLake);
    }
    // Builds the error text from the full resource name, in the form package:type/entry, e.g.
    // "de.ixtero.umweltinfo:id/heat" when the heat switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for a missing view; bind never returns null, it
    // either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
