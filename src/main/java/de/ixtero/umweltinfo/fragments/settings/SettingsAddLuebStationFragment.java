/*
 * Shows the stations of a location config as a switch list filtered by one of three station types,
 * and adds a station to that config or removes it when its switch is toggled. The config arrives
 * through the arguments in onCreate. afterViews wires the recycler, then selects the LAND filter
 * and pushes its rows. Each filter button goes through showStations, which marks one button
 * selected and calls doFilter, which rebuilds mCurrentData and hands it to the adapter. Item
 * clicks look rows up by position in mCurrentData, so that list and the adapter's rows must stay
 * in step.
 */
package de.ixtero.umweltinfo.fragments.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentSettingsAddLuebLocationBinding;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;
import de.ixtero.umweltinfo.widgets.LuebStationListItemView;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingsAddLuebStationFragment extends AbsSettingsFragment
        implements AdapterView.OnItemClickListener {

    private static final String ARG_LOCATION_CONFIG = "locationConfig";
    public static final String TAG = "SettingsAddLuebStationFragment";

    private BaseRecyclerListAdapter<Pair<LuebStation,LocationConfig>> mDefaultLocationListAdapter;
    /**
     * Starts as the config from the arguments and is replaced by the helper's returned config
     * after every switch change; getLocationConfig hands out the latest one.
     */
    private LocationConfig mLocationConfig;
    /**
     * Rows currently listed, in display order; onItemClick reads the clicked station from here, so
     * doFilter replaces it together with the adapter data.
     */
    private List<Pair<LuebStation, LocationConfig>> mCurrentData;

    private FragmentSettingsAddLuebLocationBinding binding;

    public SettingsAddLuebStationFragment() {
        mCurrentData = new ArrayList<>();
        mDefaultLocationListAdapter = new BaseRecyclerListAdapter<>(LuebStationListItemView.class);
    }

    public static SettingsAddLuebStationFragment newInstance(LocationConfig locationConfig) {
        SettingsAddLuebStationFragment fragment = new SettingsAddLuebStationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LOCATION_CONFIG, locationConfig);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // doFilter dereferences this config, so the arguments must carry it as newInstance
            // sets them.
            mLocationConfig = getArguments().getParcelable(ARG_LOCATION_CONFIG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSettingsAddLuebLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViews();
    }

    protected void afterViews() {
        if (getActivity() == null) {
            return;
        }
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/UmweltApp-icon-font.ttf");
        binding.luebItemSettingListEmpty.emptyText.setText(R.string.settings_station_notfound);

        settingsToolbar.setTitle(R.string.settings_city_lueb_title);

        // This must run before showStations, because doFilter pushes data into the adapter
        // attached here.
        initRecycler();

        mDefaultLocationListAdapter.updateData(null);
        // LAND is the filter shown first; its button is marked selected inside showStations.
        showStations(LuebStation.LAND);

        settingsToolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        binding.filterLand.setOnClickListener(this::onClickStationTypeFilter);
        binding.filterStadt.setOnClickListener(this::onClickStationTypeFilter);
        binding.filterVerkehr.setOnClickListener(this::onClickStationTypeFilter);
    }

    private void initRecycler() {
        mDefaultLocationListAdapter = new BaseRecyclerListAdapter<>(LuebStationListItemView.class);
        mDefaultLocationListAdapter.setOnItemClickListener(this);
        binding.locationList.setAdapter(mDefaultLocationListAdapter);
        binding.locationList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void doFilter(int station_type) {
        // Filters and sorts on every call, so switching type always rebuilds the rows from the
        // config's full station list.
        mCurrentData = filterByType(station_type, mLocationConfig.getAllLuebStations());
        // switch empty state
        if (mCurrentData.isEmpty()) {
            // With no matching station the empty text is shown and the method returns before
            // updateData, so the adapter keeps its previous rows, only hidden, while mCurrentData
            // is empty.
            binding.luebItemSettingListEmpty.emptyListitem.setVisibility(View.VISIBLE);
            binding.locationList.setVisibility(View.GONE);
            return;
        }

        binding.luebItemSettingListEmpty.emptyListitem.setVisibility(View.GONE);
        binding.locationList.setVisibility(View.VISIBLE);

        mDefaultLocationListAdapter.updateData(mCurrentData);
    }

    private List<Pair<LuebStation, LocationConfig>> filterByType(int filter, List<LuebStation> inputLueb) {
        // filter lueb stations for type
        List<LuebStation> luebStations = new ArrayList<>();
        for (LuebStation luebStation : inputLueb) {
            // Example: stations typed LAND, STADT, LAND with filter LAND keep the two LAND
            // stations, which are then sorted by LuebStation's natural order and each paired with
            // the current config.
            if (luebStation.toLuebStationType() == filter) {
                luebStations.add(luebStation);
            }
        }
        // sort the array list
        Collections.sort(luebStations);

        // map the lueb stations to a list of pairs
        List<Pair<LuebStation, LocationConfig>> luebPairList = new ArrayList<>();
        for (LuebStation luebStation : luebStations) {
            luebPairList.add(new Pair<>(luebStation, mLocationConfig));
        }
        return luebPairList;
    }

    protected void onClickStationTypeFilter(View v) {
        if (v.getId() == R.id.filter_land) {
            showStations(LuebStation.LAND);
        } else if (v.getId() == R.id.filter_stadt) {
            showStations(LuebStation.STADT);
        } else if (v.getId() == R.id.filter_verkehr) {
            showStations(LuebStation.VERKEHR);
        }
    }

    private void showStations(int filterByStationType) {
        // All three buttons are cleared first so only the chosen one stays selected; a type
        // outside the three leaves none selected but is still filtered on.
        binding.filterLand.setSelected(false);
        binding.filterStadt.setSelected(false);
        binding.filterVerkehr.setSelected(false);

        switch (filterByStationType) {
            case LuebStation.LAND:
                binding.filterLand.setSelected(true);
                break;
            case LuebStation.STADT:
                binding.filterStadt.setSelected(true);
                break;
            case LuebStation.VERKEHR:
                binding.filterVerkehr.setSelected(true);
                break;
        }

        doFilter(filterByStationType);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // Only a click whose view carries LUEB_SWITCH_CHANGED as its tag under its own id counts
        // as a switch toggle; any other click on a row does nothing.
        if (view.getTag(view.getId()) != null && view.getTag(view.getId()).equals(LuebStationListItemView.LUEB_SWITCH_CHANGED)) {
            LuebStationListItemView itemView = (LuebStationListItemView) view;
            // isActive gives the switch's new state: on adds the station at this position, off
            // removes it, and the helper's result replaces mLocationConfig.
            if (itemView.isActive()) {
                // case lueb switch on
                mLocationConfig = LocationConfigHelper.addLuebStation(getContext(), mLocationConfig,
                        mCurrentData.get(position).first);
            } else {
                // case lueb switch off
                mLocationConfig = LocationConfigHelper.removeLuebStation(getContext(), mLocationConfig,
                        mCurrentData.get(position).first);
            }
        }
    }

    public LocationConfig getLocationConfig() {
        return mLocationConfig;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding, so binding-based methods may only run between onCreateView
        // and onDestroyView.
        binding = null;
    }

}
