/*
 * Subclass of SettingsInformationFragment that supplies its lifecycle wiring: it reads the integer
 * locationId argument, inflates fragment_settings_information when the superclass supplies no
 * view, binds the toolbar, list, layouts and switches into inherited fields, and hooks their click
 * and checked-change events to superclass handlers. During onCreate it registers itself with its
 * own OnViewChangedNotifier. Once the view exists, onViewCreated fires that notifier, which calls
 * onViewChanged to bind the views and then afterViews. onDestroyView drops the bound references
 * again, and the nested builder creates an instance with its arguments already set.
 */
package de.ixtero.umweltinfo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.LocationConfig;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsInformationFragment_ extends SettingsInformationFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder's locationId setter and injectFragmentArguments_, so a
     * value stored by one is found by the other.
     */
    public static final String LOCATION_ID_ARG = "locationId";
    /**
     * Root view returned by onCreateView; it is null before that and after onDestroyView, which
     * makes internalFindViewById return null in those windows.
     */
    private View contentView_;
    /**
     * Collects listeners registered while this fragment's notifier is installed during onCreate;
     * here that listener is this fragment itself.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store keyed by class, so it holds at most one object per class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        // Installs this fragment's notifier as the current one so the registration in init_ lands
        // on it; the previous notifier is kept and put back afterwards so other components keep
        // registering with their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so locationId already holds the argument value when the
        // superclass's onCreate runs.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: asking for the wrong view type only fails with a
        // ClassCastException where the result is assigned.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; the layout is inflated only as a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_settings_information, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference once the view hierarchy is torn down, so the fragment does
        // not hold a dead layout; onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        settingsToolbar = null;
        informationList = null;
        luebLayout = null;
        hndLayout = null;
        ozoneMap = null;
        lowWaterMap = null;
        forestFire = null;
        daceTree = null;
        alderTree = null;
        ashTree = null;
        birchTree = null;
        grasses = null;
        rye = null;
        mugwort = null;
        ambrosia = null;
        waterLevelsSelect = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this fragment to whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so binding runs after the
        // view is fully created and contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean of that class was stored.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // Replaces any bean stored earlier for the same class.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        // Each lookup returns null if the id is absent from the current layout; the null checks
        // below then skip wiring that view.
        settingsToolbar = hasViews.internalFindViewById(R.id.settings_toolbar);
        informationList = hasViews.internalFindViewById(R.id.information_list);
        luebLayout = hasViews.internalFindViewById(R.id.lueb_layout);
        hndLayout = hasViews.internalFindViewById(R.id.hndLayout);
        ozoneMap = hasViews.internalFindViewById(R.id.ozone_map);
        lowWaterMap = hasViews.internalFindViewById(R.id.low_water_map);
        forestFire = hasViews.internalFindViewById(R.id.forest_fire);
        daceTree = hasViews.internalFindViewById(R.id.dace_tree);
        alderTree = hasViews.internalFindViewById(R.id.alder_tree);
        ashTree = hasViews.internalFindViewById(R.id.ash_tree);
        birchTree = hasViews.internalFindViewById(R.id.birch_tree);
        grasses = hasViews.internalFindViewById(R.id.grasses);
        rye = hasViews.internalFindViewById(R.id.rye);
        mugwort = hasViews.internalFindViewById(R.id.mugwort);
        ambrosia = hasViews.internalFindViewById(R.id.ambrosia);
        waterLevelsSelect = hasViews.internalFindViewById(R.id.water_levels_select);
        // This view is used only for its click handler and is not kept in a field.
        View view_lueb_select = hasViews.internalFindViewById(R.id.lueb_select);

        if (waterLevelsSelect != null) {
            waterLevelsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickWaterLevelsSelect();
                }
            });
        }

        if (view_lueb_select != null) {
            view_lueb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickLuebSelect();
                }
            });
        }

        if (ozoneMap != null) {
            // All switches share onSwitchPressed, which receives the toggled button and its new
            // checked state and so must tell the switches apart by the button itself.
            ozoneMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (lowWaterMap != null) {
            lowWaterMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (forestFire != null) {
            forestFire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (daceTree != null) {
            daceTree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (alderTree != null) {
            alderTree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (ashTree != null) {
            ashTree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (birchTree != null) {
            birchTree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (grasses != null) {
            grasses.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (rye != null) {
            rye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (mugwort != null) {
            mugwort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        if (ambrosia != null) {
            ambrosia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onSwitchPressed(compoundButton, b);
                }
            });
        }
        // Runs last, after every field is bound and every listener set, so afterViews can use
        // them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments, or without the key, locationId keeps whatever value it already had.
        if (args_ != null) {
            if (args_.containsKey(LOCATION_ID_ARG)) {
                locationId = args_.getInt(LOCATION_ID_ARG);
            }
        }
    }

    @Override
    protected void initCheckBoxes() {
        // Hands the superclass implementation to UiThreadExecutor with zero delay, so it runs on
        // the main thread whatever thread calls this override; the caller does not wait for it to
        // finish.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SettingsInformationFragment_.super.initCheckBoxes();
            }
        }, 0L);
    }

    @Override
    protected void addCustomListViews(final LocationConfig locationConfig) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // locationConfig is final so the runnable can capture it; the superclass method
                // receives that same reference when the task runs.
                SettingsInformationFragment_.super.addCustomListViews(locationConfig);
            }
        }, 0L);
    }

    /**
     * Fluent builder: set arguments first, then build. For example,
     * builder().locationId(5).build() yields a fragment whose arguments hold locationId 5, which
     * onCreate copies into the locationId field.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingsInformationFragment> {

        @Override
        public SettingsInformationFragment build() {
            SettingsInformationFragment_ fragment_ = new SettingsInformationFragment_();
            // The arguments bundle is attached here so that injectFragmentArguments_ can read it
            // during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ locationId(int locationId) {
            // Stores the value under LOCATION_ID_ARG; calling this twice keeps only the last
            // value.
            args.putInt(LOCATION_ID_ARG, locationId);
            return this;
        }

    }
}
