/*
 * Shows the information settings for one stored location: switches for ozone, low water, forest
 * fire and eight pollen keys, plus lists of the chosen stations of two kinds. After the view
 * exists, the location's LocationConfig is loaded through LocationConfigHelper, and its callback,
 * posted to the UI thread, sets the switches and builds the station rows. Toggling a switch writes
 * the key into the config, tells the listener to add or remove it, hands the config to the
 * SettingsCityFragment, sets Commons.dataChanged and stores the infos. The select buttons open an
 * overlay picker through SettingsSplitActivity, and its result replaces the config and rebuilds
 * the rows. The shared state is mLocationConfig, which several asynchronous callbacks replace, and
 * binding, which is null whenever no view exists, so the UI methods check it first.
 */
package de.ixtero.umweltinfo.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.util.Pair;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentSettingsInformationBinding;
import de.ixtero.umweltinfo.fragments.settings.AbsSettingsFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsAddHndStationFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsAddLuebStationFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsCityFragment;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;
import de.ixtero.umweltinfo.widgets.LuebStationListItemView;
import de.ixtero.umweltinfo.widgets.WaterListItemView;

import java.util.List;

public class SettingsInformationFragment extends AbsSettingsFragment {
    public static final String TAG = "SettingsInformationFragment";
    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    public static final String ARG_LOCATION_ID = "locationId";
    /**
     * Set in onCreateView and cleared in onDestroyView; database callbacks can arrive after that,
     * which is why methods touching views check it for null.
     */
    private FragmentSettingsInformationBinding binding;

    /**
     * Stays 0 if the fragment was created without arguments.
     */
    private int locationId;

    /**
     * Set in onAttach from the current fragment and null again after onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Null until the first database callback; then replaced by each reload and by each picker
     * result, so always read the field rather than keeping a copy.
     */
    protected LocationConfig mLocationConfig;

    public SettingsInformationFragment() {
        // Required empty public constructor
    }


    /**
     * The id travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, unlike a constructor parameter.
     */
    public static SettingsInformationFragment newInstance(int locationId) {
        SettingsInformationFragment fragment = new SettingsInformationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LOCATION_ID, locationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            locationId = getArguments().getInt(ARG_LOCATION_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSettingsInformationBinding.inflate(inflater, container, false);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has set binding, which afterViews dereferences.
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; later callbacks see null and skip their UI work.
        binding = null;
    }

    /**
     * The two click listeners are attached at once, while the config request may still be pending.
     */
    protected void afterViews() {
        //load currentLocation (city)
        LocationConfigHelper.getLocationConfig(getContext(), locationId, new LocationConfigHelper.LocationCallback() {
            @Override
            public void databaseResult(LocationConfig locationConfig) {
                mLocationConfig = locationConfig;
                if (getActivity() != null) {
                    // The callback may run off the UI thread, so switch setup is posted to it; if
                    // the fragment has no activity any more, nothing is done.
                    getActivity().runOnUiThread(() -> initCheckBoxes());
                }
            }
        });
        binding.waterLevelsSelect.setOnClickListener(view -> onClickWaterLevelsSelect());
        binding.luebSelect.setOnClickListener(view -> onClickLuebSelect());
    }

    /**
     * Checked states are set before the listener is attached, so on the first call these
     * setChecked calls do not reach onSwitchPressed and write the loaded values back.
     */
    protected void initCheckBoxes() {
        if (mLocationConfig != null && binding != null) {
            // Each switch reads one key; the same key strings appear in onSwitchPressed and must
            // stay paired with the same switch ids.
            binding.ozoneMap.setChecked(mLocationConfig.getConfigurationInfo("ozon"));
            binding.lowWaterMap.setChecked(mLocationConfig.getConfigurationInfo("lowwater"));
            binding.forestFire.setChecked(mLocationConfig.getConfigurationInfo("wbi"));
            binding.daceTree.setChecked(mLocationConfig.getConfigurationInfo("po7001"));
            binding.alderTree.setChecked(mLocationConfig.getConfigurationInfo("po7002"));
            binding.ashTree.setChecked(mLocationConfig.getConfigurationInfo("po7003"));
            binding.birchTree.setChecked(mLocationConfig.getConfigurationInfo("po7004"));
            binding.grasses.setChecked(mLocationConfig.getConfigurationInfo("po7005"));
            binding.rye.setChecked(mLocationConfig.getConfigurationInfo("po7006"));
            binding.mugwort.setChecked(mLocationConfig.getConfigurationInfo("po7007"));
            binding.ambrosia.setChecked(mLocationConfig.getConfigurationInfo("po7008"));

            // One listener serves all eleven switches; onSwitchPressed tells them apart by view
            // id.
            CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
                onSwitchPressed(buttonView, isChecked);
            };

            //set on checked switches
            binding.ozoneMap.setOnCheckedChangeListener(listener);
            binding.lowWaterMap.setOnCheckedChangeListener(listener);
            binding.forestFire.setOnCheckedChangeListener(listener);
            binding.daceTree.setOnCheckedChangeListener(listener);
            binding.alderTree.setOnCheckedChangeListener(listener);
            binding.ashTree.setOnCheckedChangeListener(listener);
            binding.birchTree.setOnCheckedChangeListener(listener);
            binding.grasses.setOnCheckedChangeListener(listener);
            binding.rye.setOnCheckedChangeListener(listener);
            binding.mugwort.setOnCheckedChangeListener(listener);
            binding.ambrosia.setOnCheckedChangeListener(listener);

            //create the table views for the custom elements (if non exist create the -nothing found- element)
            if (!((SettingsCityFragment) getCurrentFragment()).isFirstTimeConfiguration()) {
                // As in the first load, the rows are built on the UI thread.
                LocationConfigHelper.getLocationConfig(getContext(), locationId, new LocationConfigHelper.LocationCallback() {
                    // Outside first-time configuration, the config is read from the database a
                    // second time and replaces mLocationConfig before the rows are built.
                    @Override
                    public void databaseResult(LocationConfig locationConfig) {
                        mLocationConfig = locationConfig;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> addCustomListViews(locationConfig));
                        }
                    }
                });
            } else {
                // During first-time configuration the rows come from the config already loaded,
                // without a second read.
                addCustomListViews(mLocationConfig);
            }
        }
    }

    /**
     * Clears both containers before filling them, so repeated calls after each picker result do
     * not duplicate rows. Each chosen station gets one row; an empty list gets one placeholder
     * instead. Example: two chosen stations of the first kind and none of the second give two rows
     * in luebLayout and one placeholder in hndLayout.
     */
    protected void addCustomListViews(LocationConfig locationConfig) {
        if (binding != null && getActivity() != null) {
            binding.luebLayout.removeAllViews();
            // Used only to inflate the placeholder rows.
            final LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            List<LuebStation> listStations = locationConfig.getChoosenLuebStations();
            if (!listStations.isEmpty()) {
                for (LuebStation station : listStations) {
                    LuebStationListItemView view = new LuebStationListItemView(getContext());
                    view.setStateList(true);
                    // The row gets its station together with the config it belongs to.
                    view.bind(new Pair<>(station, locationConfig));
                    // Each row has its own listener holding that row's station.
                    view.setOnClickListener(new LuebListClickListener(station));
                    binding.luebLayout.addView(view);
                }
            } else {
                // Inflated with a null parent, so layout params from the XML root are not applied.
                View empty = vi.inflate(R.layout.item_setting_list_empty, null);
                binding.luebLayout.addView(empty);
            }
            binding.hndLayout.removeAllViews();
            List<HndStation> hndStations = locationConfig.getChoosenHndStations();
            if (!hndStations.isEmpty()) {
                for (HndStation station : hndStations) {
                    WaterListItemView view = new WaterListItemView(getContext());
                    view.setStateList(true);
                    view.bind(new Pair<>(station, locationConfig));
                    view.setOnClickListener(new HndListClickListener(station));
                    binding.hndLayout.addView(view);
                }
            } else {
                View empty = vi.inflate(R.layout.item_setting_list_empty, null);
                binding.hndLayout.addView(empty);
            }
        }
    }

    /**
     * Maps the switch id to its key, updates the config and the listener, then pushes and stores
     * the config. Example: switching rye off sets "po7006" to false and calls
     * removeInfoNotification("po7006"). The steps after the if chain run for any id, even one that
     * matched no branch.
     */
    protected void onSwitchPressed(CompoundButton buttonView, boolean isChecked) {
        // A change after the view is gone or before the config has loaded is ignored.
        if (binding == null || mLocationConfig == null) {
            return;
        }
        if (buttonView.getId() == R.id.ozone_map) {
            mLocationConfig.setConfigurationInfo("ozon", isChecked);
            storeValueInListForBackend(isChecked, "ozon");
        } else if (buttonView.getId() == R.id.low_water_map) {
            mLocationConfig.setConfigurationInfo("lowwater", isChecked);
            storeValueInListForBackend(isChecked, "lowwater");
        } else if (buttonView.getId() == R.id.forest_fire) {
            mLocationConfig.setConfigurationInfo("wbi", isChecked);
            storeValueInListForBackend(isChecked, "wbi");
        } else if (buttonView.getId() == R.id.dace_tree) {
            mLocationConfig.setConfigurationInfo("po7001", isChecked);
            storeValueInListForBackend(isChecked, "po7001");
        } else if (buttonView.getId() == R.id.alder_tree) {
            mLocationConfig.setConfigurationInfo("po7002", isChecked);
            storeValueInListForBackend(isChecked, "po7002");
        } else if (buttonView.getId() == R.id.ash_tree) {
            mLocationConfig.setConfigurationInfo("po7003", isChecked);
            storeValueInListForBackend(isChecked, "po7003");
        } else if (buttonView.getId() == R.id.birch_tree) {
            mLocationConfig.setConfigurationInfo("po7004", isChecked);
            storeValueInListForBackend(isChecked, "po7004");
        } else if (buttonView.getId() == R.id.grasses) {
            mLocationConfig.setConfigurationInfo("po7005", isChecked);
            storeValueInListForBackend(isChecked, "po7005");
        } else if (buttonView.getId() == R.id.rye) {
            mLocationConfig.setConfigurationInfo("po7006", isChecked);
            storeValueInListForBackend(isChecked, "po7006");
        } else if (buttonView.getId() == R.id.mugwort) {
            mLocationConfig.setConfigurationInfo("po7007", isChecked);
            storeValueInListForBackend(isChecked, "po7007");
        } else if (buttonView.getId() == R.id.ambrosia) {
            mLocationConfig.setConfigurationInfo("po7008", isChecked);
            storeValueInListForBackend(isChecked, "po7008");
        }
        ((SettingsCityFragment) getCurrentFragment()).setLocationConfig(mLocationConfig);
        Commons.dataChanged = true;

        // Only the infos of this config are written, keyed by its id.
        LocationConfigHelper.updateLocationInfos(getContext(), mLocationConfig.getId(), mLocationConfig.getInfos());
    }

    /**
     * true adds the key to the listener's collection, false removes it.
     */
    private void storeValueInListForBackend(boolean val, String key) {
        if (val) {
            mListener.addInfoNotification(key);
        } else {
            mListener.removeInfoNotification(key);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the detached fragment holds no reference to the other fragment.
        mListener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is the current fragment returned by the base class, not the host
            // context; a wrong type is rethrown with a message naming it.
            mListener = (OnFragmentInteractionListener) getCurrentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getCurrentFragment().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Opens the station picker with the current config; its result config replaces this one, the
     * rows are rebuilt, and the city fragment gets the config and resets its title.
     */
    protected void onClickWaterLevelsSelect() {
        if (getActivity() == null) {
            return;
        }
        SettingsAddHndStationFragment fragment = SettingsAddHndStationFragment.newInstance(mLocationConfig);
        ((SettingsSplitActivity)getActivity()).overlayFragmentWithNew(fragment, new SettingsSplitActivity.ResultCallback() {
            @Override
            public void onResult(AbsSettingsFragment resultFragment) {
                // The result is cast to the picker type opened above.
                mLocationConfig = ((SettingsAddHndStationFragment)resultFragment).getLocationConfig();
                addCustomListViews(mLocationConfig);
                ((SettingsCityFragment) getCurrentFragment()).setLocationConfig(mLocationConfig);
                ((SettingsCityFragment) getCurrentFragment()).resetTitleCity();
            }
        });
    }

    /**
     * Same flow as onClickWaterLevelsSelect, with the picker for the other station kind.
     */
    protected void onClickLuebSelect() {
        if (getActivity() == null) {
            return;
        }
        SettingsAddLuebStationFragment fragment = SettingsAddLuebStationFragment.newInstance(mLocationConfig);
        ((SettingsSplitActivity)getActivity()).overlayFragmentWithNew(fragment, new SettingsSplitActivity.ResultCallback() {
            @Override
            public void onResult(AbsSettingsFragment resultFragment) {
                mLocationConfig = ((SettingsAddLuebStationFragment)resultFragment).getLocationConfig();
                addCustomListViews(mLocationConfig);
                ((SettingsCityFragment) getCurrentFragment()).setLocationConfig(mLocationConfig);
                ((SettingsCityFragment) getCurrentFragment()).resetTitleCity();
            }
        });
    }

    /**
     * Implemented by the current settings fragment to collect the info
     * notifications that are switched on or off.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Called with the key of a switch that was turned on.
         */
        void addInfoNotification(String infoTag);
        /**
         * Called with the key of a switch that was turned off.
         */
        void removeInfoNotification(String infoTag);
    }

    /**
     * Click handler for one row in luebLayout, bound to the station that row shows.
     */
    class LuebListClickListener implements View.OnClickListener {
        private LuebStation luebStation;

        public LuebListClickListener(LuebStation station) {
            this.luebStation = station;
        }

        @Override
        public void onClick(View v) {
            // Only a click tagged with LUEB_SWITCH_CHANGED under the view's own id changes state.
            // Any other tag, or none (a tap on the row), leaves the config untouched.
            if (LuebStationListItemView.LUEB_SWITCH_CHANGED.equals(v.getTag(v.getId()))) {
                Commons.dataChanged = true;
                // Matches by equals, so every chosen station equal to this one takes the row's
                // active state.
                for (LuebStation stationItem : mLocationConfig.getChoosenLuebStations()) {
                    if (stationItem.equals(luebStation)) {
                        stationItem.setActive(((LuebStationListItemView)v).isActive());
                    }
                }
                // Stores the whole chosen list of this kind under the config id, not just the
                // changed station.
                LocationConfigHelper.updateLocationLuebStations(getContext(), mLocationConfig.getId(), mLocationConfig.getChoosenLuebStations());
            }
        }
    }

    /**
     * Click handler for one row in hndLayout, bound to the station that row shows.
     */
    class HndListClickListener implements View.OnClickListener {
        private HndStation hndStation;

        public HndListClickListener(HndStation station) {
            this.hndStation = station;
        }

        @Override
        public void onClick(View v) {
            // Only a click tagged with WATER_SWITCH_CHANGED under the view's own id changes state.
            // Any other tag, or none (a tap on the row), leaves the config untouched.
            if (WaterListItemView.WATER_SWITCH_CHANGED.equals(v.getTag(v.getId()))) {
                Commons.dataChanged = true;
                // Matches by equals, so every chosen station equal to this one takes the row's
                // active state.
                for (HndStation stationItem : mLocationConfig.getChoosenHndStations()) {
                    if (stationItem.equals(hndStation)) {
                        stationItem.setActive(((WaterListItemView)v).isActive());
                    }
                }
                // Stores the whole chosen list of this kind under the config id, not just the
                // changed station.
                LocationConfigHelper.updateLocationHndStations(getContext(), mLocationConfig.getId(), mLocationConfig.getChoosenHndStations());
            }
        }
    }
}
