/*
 * Subclass of SettingsWarningFragment that supplies its lifecycle wiring: it copies the integer
 * locationId argument into the inherited field, falls back to inflating fragment_settings_warning
 * when the superclass's onCreateView returns null, and binds the toolbar plus a set of
 * SwitchCompat toggles into inherited fields. In onCreate the fragment registers itself with its
 * own OnViewChangedNotifier. onViewCreated later fires that notifier, which calls onViewChanged to
 * look up the views, attach one checked-change listener per switch that forwards to
 * onSwitchPressed, and finally call afterViews. onDestroyView clears those references, and the
 * nested builder creates instances with their arguments bundle already set.
 */
package de.ixtero.umweltinfo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import de.ixtero.umweltinfo.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsWarningFragment_ extends SettingsWarningFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Receives the listener registration made in init_ while onCreate has this notifier installed,
     * and later tells that listener the view is ready.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class; it holds one object per class and is separate for each fragment
     * instance.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Key under which the builder writes and injectFragmentArguments_ reads the location id; both
     * must use it for the value to arrive.
     */
    public static final String LOCATION_ID_ARG = "locationId";
    /**
     * Set by onCreateView and cleared by onDestroyView; view lookups depend on it being non-null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle bundle) {
        // Swaps in this fragment's notifier for the duration of init_ and super.onCreate so
        // registerOnViewChangedListener targets it, then restores the earlier notifier so
        // registrations made elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Argument injection happens here, ahead of super.onCreate, so the superclass sees
        // locationId already set.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists yet or it has been destroyed; the cast to T is
        // unchecked, so a mismatched type surfaces only at the caller's assignment.
        return (contentView_ == null) ? null: (T)contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; only a null result leads to inflating the fixed
        // layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Passing false keeps the inflated layout unattached, leaving the fragment framework
            // to add it to the container.
            contentView_ = inflater.inflate(R.layout.fragment_settings_warning, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and every bound view once the view is gone, so nothing keeps the old
        // hierarchy alive; a later view creation rebinds them through onViewChanged.
        contentView_ = null;
        settingsToolbar = null;
        weatherMap = null;
        floodWarn = null;
        highWater = null;
        ozone = null;
        windStormHurricane = null;
        thunderstormHail = null;
        windStormLake = null;
        showerContinuousRain = null;
        strongSnowFallWindDispersal = null;
        glazeIce = null;
        severeFrost = null;
        heat = null;
        highUltraVioletRadiation = null;
        allgauAlps = null;
        ammergauAlps = null;
        werdenfelsAlps = null;
        bavarianFoothillsOfAlps = null;
        chiemgauAlps = null;
        berchtesgardenAlps = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate made current, which is this fragment's own
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Calls back onViewChanged(this); doing it after super.onViewCreated means contentView_ is
        // already set and the lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Yields null if nothing was stored for clazz; the cast is unchecked, but putBean's
        // signature ties each stored object to its class key.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put for the same class overwrites the first.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Explicit casts narrow each lookup; a null result from an id missing in the layout passes
        // through the cast unchanged and is handled by the checks below.
        settingsToolbar = (Toolbar) hasViews.internalFindViewById(R.id.settings_toolbar);
        weatherMap = (SwitchCompat) hasViews.internalFindViewById(R.id.weather_map_sw);
        floodWarn = (SwitchCompat) hasViews.internalFindViewById(R.id.floodWarn_sw);
        highWater = (SwitchCompat) hasViews.internalFindViewById(R.id.high_water);
        ozone = (SwitchCompat) hasViews.internalFindViewById(R.id.ozone);
        windStormHurricane = (SwitchCompat) hasViews.internalFindViewById(R.id.wind_storm_hurricane);
        thunderstormHail = (SwitchCompat) hasViews.internalFindViewById(R.id.thunderstorm_hail);
        windStormLake = (SwitchCompat) hasViews.internalFindViewById(R.id.wind_storm_lake);
        showerContinuousRain = (SwitchCompat) hasViews.internalFindViewById(R.id.shower_continuous_rain);
        strongSnowFallWindDispersal = (SwitchCompat) hasViews.internalFindViewById(R.id.strong_snowfall_wind_blown_dispersal);
        glazeIce = (SwitchCompat) hasViews.internalFindViewById(R.id.glaze_ice);
        severeFrost = (SwitchCompat) hasViews.internalFindViewById(R.id.severe_frost);
        heat = (SwitchCompat) hasViews.internalFindViewById(R.id.heat);
        highUltraVioletRadiation = (SwitchCompat) hasViews.internalFindViewById(R.id.high_ultra_violet_radiation);
        allgauAlps = (SwitchCompat) hasViews.internalFindViewById(R.id.allgau_alps);
        ammergauAlps = (SwitchCompat) hasViews.internalFindViewById(R.id.ammergau_alps);
        werdenfelsAlps = (SwitchCompat) hasViews.internalFindViewById(R.id.werdenfels_alps);
        bavarianFoothillsOfAlps = (SwitchCompat) hasViews.internalFindViewById(R.id.bavarian_foothills_of_alps);
        chiemgauAlps = (SwitchCompat) hasViews.internalFindViewById(R.id.chiemgau_alps);
        berchtesgardenAlps = (SwitchCompat) hasViews.internalFindViewById(R.id.berchtesgarden_alps);
        // Each switch gets a listener only if it was found; every listener forwards the toggled
        // button and its new state to onSwitchPressed, which tells the switches apart by the
        // button passed in.
        if (weatherMap != null) {
            weatherMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (floodWarn != null) {
            floodWarn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (highWater != null) {
            highWater.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (ozone != null) {
            ozone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        // The same pattern repeats for each remaining switch; one missing from the layout stays
        // null and gets no listener, while the others are still wired.
        if (windStormHurricane != null) {
            windStormHurricane.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (thunderstormHail != null) {
            thunderstormHail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (windStormLake != null) {
            windStormLake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (showerContinuousRain != null) {
            showerContinuousRain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (strongSnowFallWindDispersal != null) {
            strongSnowFallWindDispersal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (glazeIce != null) {
            glazeIce.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (severeFrost != null) {
            severeFrost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (heat != null) {
            heat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (highUltraVioletRadiation != null) {
            highUltraVioletRadiation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (allgauAlps != null) {
            allgauAlps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (ammergauAlps != null) {
            ammergauAlps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (werdenfelsAlps != null) {
            werdenfelsAlps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (bavarianFoothillsOfAlps != null) {
            bavarianFoothillsOfAlps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (chiemgauAlps != null) {
            chiemgauAlps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (berchtesgardenAlps != null) {
            berchtesgardenAlps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        // Called only after all lookups and listener assignments, so afterViews can rely on the
        // bound fields.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // No arguments, or no locationId key, leaves the field at its existing value; getInt is
        // reached only when the key is present.
        if (args_ != null) {
            if (args_.containsKey(LOCATION_ID_ARG)) {
                locationId = args_.getInt(LOCATION_ID_ARG);
            }
        }
    }

    @Override
    protected void initCheckBoxes() {
        // Passes the superclass implementation to UiThreadExecutor with zero delay, so it executes
        // on the main thread regardless of the calling thread; this override does not wait for
        // that work to run.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SettingsWarningFragment_.super.initCheckBoxes();
            }
        }, 0L);
    }

    /**
     * Fluent builder for this fragment. For example, builder().locationId(7).build() stores 7
     * under LOCATION_ID_ARG in the arguments, and the resulting fragment's onCreate copies 7 into
     * locationId.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingsWarningFragment> {

        @Override
        public SettingsWarningFragment build() {
            // Creates the concrete subclass, so the returned fragment carries the wiring above
            // even though the declared return type is the superclass.
            SettingsWarningFragment_ fragment_ = new SettingsWarningFragment_();
            // The builder's args bundle is attached here so that injectFragmentArguments_ can read
            // it during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }
        public FragmentBuilder_ locationId(int locationId) {
            // Repeated calls overwrite the same key, so only the last location id is kept.
            args.putInt(LOCATION_ID_ARG, locationId);
            return this;
        }
    }
}
