/*
 * Shows a settings screen of on/off switches for warning types and regions of one stored location,
 * loads that location's configuration asynchronously, and writes each switch change back. The
 * location id comes in through the fragment arguments and is read in onCreate. Once the view
 * exists, afterViews asks LocationConfigHelper for the LocationConfig, and the callback stores it
 * and moves to the UI thread to set the switches. Only then are change listeners attached, so each
 * later toggle goes through onSwitchPressed. That method updates the in-memory config, tells the
 * listener found in onAttach to add or remove the warning key, and saves the warnings through
 * LocationConfigHelper.
 */
package de.ixtero.umweltinfo.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentSettingsWarningBinding;
import de.ixtero.umweltinfo.fragments.settings.AbsSettingsFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsCityFragment;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class SettingsWarningFragment extends AbsSettingsFragment {

    /**
     * Bundle key under which newInstance stores the location id and onCreate reads it back.
     */
    public static final String ARG_LOCATION_ID = "locationId";

    /**
     * Id of the location whose configuration is loaded and saved; it stays 0 when the fragment has
     * no arguments, because onCreate only reads it if they exist.
     */
    private int locationId;

    /**
     * Null until the database callback in afterViews delivers it; initCheckBoxes and
     * onSwitchPressed both return early while it is null. It is assigned inside the callback and
     * read on the UI thread.
     */
    private LocationConfig mLocationConfig;

    /**
     * Obtained from getCurrentFragment() in onAttach and cleared in onDetach; while it is null,
     * switch changes still update and save the config but no add or remove call is made.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Valid only between onCreateView and onDestroyView; it is nulled afterwards so a database
     * result arriving late finds it null and leaves the switches alone.
     */
    private FragmentSettingsWarningBinding binding;

    public SettingsWarningFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the id into the arguments bundle rather than a field lets it survive recreation,
     * when the framework rebuilds the fragment through the empty constructor with the same
     * arguments.
     */
    public static SettingsWarningFragment newInstance(int locationId) {
        SettingsWarningFragment fragment = new SettingsWarningFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LOCATION_ID, locationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the empty constructor is used directly, locationId
        // keeps its default of 0.
        if (getArguments() != null) {
            locationId = getArguments().getInt(ARG_LOCATION_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false flag leaves attaching to the fragment machinery, which adds the returned root
        // to container itself.
        binding = FragmentSettingsWarningBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts here rather than in onCreate, so the binding normally exists when the
        // result arrives; initCheckBoxes still checks for null.
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    protected void afterViews() {
        // The config is fetched through a callback, so mLocationConfig is only set some time after
        // this call returns.
        LocationConfigHelper.getLocationConfig(getContext(), locationId, new LocationConfigHelper.LocationCallback() {
            @Override
            public void databaseResult(LocationConfig locationConfig) {
                mLocationConfig = locationConfig;
                // getActivity() is null once the fragment is detached; the config is then still
                // stored, but no switches are updated.
                if (getActivity() != null) {
                    // Switch updates must run on the UI thread, so initCheckBoxes is posted there
                    // instead of being called from the callback directly.
                    getActivity().runOnUiThread(SettingsWarningFragment.this::initCheckBoxes);
                }
            }
        });
    }

    protected void initCheckBoxes() {
        // Either missing means there is nothing to show: the config has not loaded yet, or the
        // view has already been destroyed.
        if (mLocationConfig == null || binding == null) return;
        // Each switch shows the value of one warning key; onSwitchPressed uses the same keys, so a
        // new switch needs its key in both places and a listener in addChangeListeners.
        binding.weatherMapSw.setChecked(mLocationConfig.getConfigurationWarning("weather"));
        binding.floodWarnSw.setChecked(mLocationConfig.getConfigurationWarning("hochwasser"));
        binding.highWater.setChecked(mLocationConfig.getConfigurationWarning("hww"));
        binding.ozone.setChecked(mLocationConfig.getConfigurationWarning("ozw"));
        binding.windStormHurricane.setChecked(mLocationConfig.getConfigurationWarning("wso"));
        binding.thunderstormHail.setChecked(mLocationConfig.getConfigurationWarning("gh"));
        binding.windStormLake.setChecked(mLocationConfig.getConfigurationWarning("wsb"));
        binding.showerContinuousRain.setChecked(mLocationConfig.getConfigurationWarning("sd"));
        binding.strongSnowfallWindBlownDispersal.setChecked(mLocationConfig.getConfigurationWarning("ss"));
        binding.glazeIce.setChecked(mLocationConfig.getConfigurationWarning("gg"));
        binding.severeFrost.setChecked(mLocationConfig.getConfigurationWarning("st"));
        binding.heat.setChecked(mLocationConfig.getConfigurationWarning("h"));
        binding.highUltraVioletRadiation.setChecked(mLocationConfig.getConfigurationWarning("uv"));

        binding.allgauAlpsHauptkamm.setChecked(mLocationConfig.getConfigurationWarning("lwall"));
        binding.allgauAlpsVorberge.setChecked(mLocationConfig.getConfigurationWarning("lwallv"));
        binding.ammergauAlps.setChecked(mLocationConfig.getConfigurationWarning("lwamm"));
        binding.werdenfelsAlps.setChecked(mLocationConfig.getConfigurationWarning("lwwfk"));
        binding.bavarianFoothillsOfAlpsMitte.setChecked(mLocationConfig.getConfigurationWarning("lwbva"));
        binding.bavarianFoothillsOfAlpsWest.setChecked(mLocationConfig.getConfigurationWarning("lwbvaw"));
        binding.bavarianFoothillsOfAlpsOst.setChecked(mLocationConfig.getConfigurationWarning("lwbvao"));
        binding.chiemgauAlpsWest.setChecked(mLocationConfig.getConfigurationWarning("lwchg"));
        binding.chiemgauAlpsOst.setChecked(mLocationConfig.getConfigurationWarning("lwchgo"));
        binding.berchtesgardenAlps.setChecked(mLocationConfig.getConfigurationWarning("lwbgd"));
        // Listeners are attached only after every setChecked call, so loading the stored values
        // does not fire onSwitchPressed and write or report each value back.
        addChangeListeners();
    }

    private void addChangeListeners() {
        // One listener instance serves all switches; onSwitchPressed tells them apart by view id.
        CompoundButton.OnCheckedChangeListener changeListener = this::onSwitchPressed;
        binding.weatherMapSw.setOnCheckedChangeListener(changeListener);
        binding.floodWarnSw.setOnCheckedChangeListener(changeListener);
        binding.highWater.setOnCheckedChangeListener(changeListener);
        binding.ozone.setOnCheckedChangeListener(changeListener);
        binding.windStormHurricane.setOnCheckedChangeListener(changeListener);
        binding.thunderstormHail.setOnCheckedChangeListener(changeListener);
        binding.windStormLake.setOnCheckedChangeListener(changeListener);
        binding.showerContinuousRain.setOnCheckedChangeListener(changeListener);
        binding.strongSnowfallWindBlownDispersal.setOnCheckedChangeListener(changeListener);
        binding.glazeIce.setOnCheckedChangeListener(changeListener);
        binding.severeFrost.setOnCheckedChangeListener(changeListener);
        binding.heat.setOnCheckedChangeListener(changeListener);
        binding.highUltraVioletRadiation.setOnCheckedChangeListener(changeListener);
        binding.allgauAlpsHauptkamm.setOnCheckedChangeListener(changeListener);
        binding.allgauAlpsVorberge.setOnCheckedChangeListener(changeListener);
        binding.ammergauAlps.setOnCheckedChangeListener(changeListener);
        binding.werdenfelsAlps.setOnCheckedChangeListener(changeListener);
        binding.bavarianFoothillsOfAlpsMitte.setOnCheckedChangeListener(changeListener);
        binding.bavarianFoothillsOfAlpsWest.setOnCheckedChangeListener(changeListener);
        binding.bavarianFoothillsOfAlpsOst.setOnCheckedChangeListener(changeListener);
        binding.chiemgauAlpsWest.setOnCheckedChangeListener(changeListener);
        binding.chiemgauAlpsOst.setOnCheckedChangeListener(changeListener);
        binding.berchtesgardenAlps.setOnCheckedChangeListener(changeListener);
    }

    /**
     * Handles a user toggle: it records the new state under the switch's warning key, reports it
     * to the listener and saves the location's warnings. It does nothing until the config has
     * loaded.
     */
    protected void onSwitchPressed(final CompoundButton view, boolean isChecked) {
        if (mLocationConfig == null) {
            return;
        }
        // For example, turning the ozone switch on calls setConfigurationWarning("ozw", true) and
        // then addWarningNotification("ozw"). An id not listed here changes no key, but the shared
        // steps below still run.
        switch (view.getId()) {
            case R.id.weather_map_sw:
                mLocationConfig.setConfigurationWarning("weather", isChecked);
                storeValueInListForBackend(isChecked, "weather");
                break;
            case R.id.floodWarn_sw:
                mLocationConfig.setConfigurationWarning("hochwasser", isChecked);
                storeValueInListForBackend(isChecked, "hochwasser");
                break;
            case R.id.high_water:
                mLocationConfig.setConfigurationWarning("hww", isChecked);
                storeValueInListForBackend(isChecked, "hww");
                break;
            case R.id.ozone:
                mLocationConfig.setConfigurationWarning("ozw", isChecked);
                storeValueInListForBackend(isChecked, "ozw");
                break;
            case R.id.wind_storm_hurricane:
                mLocationConfig.setConfigurationWarning("wso", isChecked);
                storeValueInListForBackend(isChecked, "wso");
                break;
            case R.id.thunderstorm_hail:
                mLocationConfig.setConfigurationWarning("gh", isChecked);
                storeValueInListForBackend(isChecked, "gh");
                break;
            case R.id.wind_storm_lake:
                mLocationConfig.setConfigurationWarning("wsb", isChecked);
                storeValueInListForBackend(isChecked, "wsb");
                break;
            case R.id.shower_continuous_rain:
                mLocationConfig.setConfigurationWarning("sd", isChecked);
                storeValueInListForBackend(isChecked, "sd");
                break;
            case R.id.strong_snowfall_wind_blown_dispersal:
                mLocationConfig.setConfigurationWarning("ss", isChecked);
                storeValueInListForBackend(isChecked, "ss");
                break;
            case R.id.glaze_ice:
                mLocationConfig.setConfigurationWarning("gg", isChecked);
                storeValueInListForBackend(isChecked, "gg");
                break;
            case R.id.severe_frost:
                mLocationConfig.setConfigurationWarning("st", isChecked);
                storeValueInListForBackend(isChecked, "st");
                break;
            case R.id.heat:
                mLocationConfig.setConfigurationWarning("h", isChecked);
                storeValueInListForBackend(isChecked, "h");
                break;
            case R.id.high_ultra_violet_radiation:
                mLocationConfig.setConfigurationWarning("uv", isChecked);
                storeValueInListForBackend(isChecked, "uv");
                break;
            case R.id.allgau_alps_hauptkamm:
                mLocationConfig.setConfigurationWarning("lwall", isChecked);
                storeValueInListForBackend(isChecked, "lwall");
                break;
            case R.id.allgau_alps_vorberge:
                mLocationConfig.setConfigurationWarning("lwallv", isChecked);
                storeValueInListForBackend(isChecked, "lwallv");
                break;
            case R.id.ammergau_alps:
                mLocationConfig.setConfigurationWarning("lwamm", isChecked);
                storeValueInListForBackend(isChecked, "lwamm");
                break;
            case R.id.werdenfels_alps:
                mLocationConfig.setConfigurationWarning("lwwfk", isChecked);
                storeValueInListForBackend(isChecked, "lwwfk");
                break;
            case R.id.bavarian_foothills_of_alps_mitte:
                mLocationConfig.setConfigurationWarning("lwbva", isChecked);
                storeValueInListForBackend(isChecked, "lwbva");
                break;
            case R.id.bavarian_foothills_of_alps_west:
                mLocationConfig.setConfigurationWarning("lwbvaw", isChecked);
                storeValueInListForBackend(isChecked, "lwbvaw");
                break;
            case R.id.bavarian_foothills_of_alps_ost:
                mLocationConfig.setConfigurationWarning("lwbvao", isChecked);
                storeValueInListForBackend(isChecked, "lwbvao");
                break;
            case R.id.chiemgau_alps_west:
                mLocationConfig.setConfigurationWarning("lwchg", isChecked);
                storeValueInListForBackend(isChecked, "lwchg");
                break;
            case R.id.chiemgau_alps_ost:
                mLocationConfig.setConfigurationWarning("lwchgo", isChecked);
                storeValueInListForBackend(isChecked, "lwchgo");
                break;
            case R.id.berchtesgarden_alps:
                mLocationConfig.setConfigurationWarning("lwbgd", isChecked);
                storeValueInListForBackend(isChecked, "lwbgd");
                break;
        }
        // If the current fragment is the city settings screen, it receives the updated config
        // object.
        if (getCurrentFragment() instanceof SettingsCityFragment) {
            ((SettingsCityFragment) getCurrentFragment()).setLocationConfig(mLocationConfig);
        }
        // Global flag raised on every change, whichever switch fired.
        Commons.dataChanged = true;
        // Saves the location's whole warning set from getWarnings(), not just the key that
        // changed.
        LocationConfigHelper.updateLocationWarnings(getContext(), mLocationConfig.getId(), mLocationConfig.getWarnings());
    }

    /**
     * Turns a switch state into an add or remove call on the listener for that key; when no
     * listener is set, nothing is reported.
     */
    private void storeValueInListForBackend(boolean isChecked, String identifier) {
        if (mListener == null) {
            return;
        }
        if (isChecked) {
            mListener.addWarningNotification(identifier);
        } else {
            mListener.removeWarningNotification(identifier);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is the fragment returned by getCurrentFragment(), not the host context.
            // If that value is null, the cast succeeds and mListener stays null.
            mListener = (OnFragmentInteractionListener) getCurrentFragment();
        } catch (ClassCastException e) {
            // The exception is rethrown with a message naming the object that lacks the interface.
            throw new ClassCastException(getCurrentFragment().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops toggles from reaching a listener after the fragment is
        // detached.
        mListener = null;
    }

    /**
     * Receives the warning keys switched on or off, one call per toggle, with the same key strings
     * stored in LocationConfig.
     */
    public interface OnFragmentInteractionListener {
        void addWarningNotification(String id);
        void removeWarningNotification(String id);
    }
}
