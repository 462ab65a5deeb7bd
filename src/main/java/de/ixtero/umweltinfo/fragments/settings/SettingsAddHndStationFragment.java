/*
 * Lists the HND stations of the LocationConfig passed in the arguments and lets the user narrow
 * them by search text and by one of three distance radii. Toggling a row's switch adds the station
 * to the config or removes it through LocationConfigHelper. Each filter run starts from
 * getAllHndStations(), applies filterByString and then filterByDistance, and stores the result in
 * mCurrentData, which the adapter shows. onItemClick reads mCurrentData by row position, so it
 * must always match what the adapter displays. mDistanceFilter keeps the chosen radius, so text
 * searches reuse it.
 */
package de.ixtero.umweltinfo.fragments.settings;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentSettingsAddHndLocationBinding;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.ixtero.umweltinfo.widgets.WaterListItemView;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself with the adapter as the row click listener, so switch changes on rows arrive in
 * onItemClick.
 */
public class SettingsAddHndStationFragment extends AbsSettingsFragment implements AdapterView.OnItemClickListener
{
	public static final String TAG = "SettingsAddHndStationFragment";
	/**
	 * Bundle key under which newInstance stores the config and onCreate reads it back.
	 */
	private static final String ARG_LOCATION_CONFIG = "locationConfig";

	/**
	 * Konfiguration für die Standorte.
	 */
	private LocationConfig mLocationConfig;

	/** Aktuelle HNDStations.*/
	private List<Pair<HndStation, LocationConfig>> mCurrentData = new ArrayList<>();

	/**
	 * Filter für Entfernungen.
	 */
	private double mDistanceFilter = 15000.0;

	/**
	 * Adapter für die Stationen.
	 */
	private BaseRecyclerListAdapter<Pair<HndStation, LocationConfig>> mDefaultLocationListAdapter;

	/**
	 * ViewBindings für die Subitems
	 */
	private FragmentSettingsAddHndLocationBinding binding;

	/**
	 * Passes the config through the arguments bundle rather than a constructor, so it is still
	 * there when the fragment is recreated from its arguments.
	 */
	public static SettingsAddHndStationFragment newInstance(LocationConfig locationConfig) {
		SettingsAddHndStationFragment fragment = new SettingsAddHndStationFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_LOCATION_CONFIG, locationConfig);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null)
		{
			// If no arguments were set, mLocationConfig stays null, and afterViews and
			// doStringFilter would fail when they call it, so create this fragment through
			// newInstance.
			mLocationConfig = getArguments().getParcelable(ARG_LOCATION_CONFIG);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentSettingsAddHndLocationBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		// super must run first, because it looks up settingsToolbar, and afterViews sets the
		// toolbar's title and click listener.
		super.onViewCreated(view, savedInstanceState);
		afterViews();
	}

	protected void afterViews()
	{
		if (getActivity() == null)
		{
			return;
		}
		// The clear and search buttons show their glyphs from this icon font asset.
		Typeface icon = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UmweltApp-icon-font.ttf");

		binding.clearSearchStringBtn.setTypeface(icon);

		binding.startSearchLocationBtn.setTypeface(icon);

		// Marks the close radius as selected to match the starting mDistanceFilter of 15000.0.
		binding.distanceFilterClose.setSelected(true);

		binding.hndItemSettingListEmpty.emptyText.setText(R.string.settings_station_searchnotfound);
		settingsToolbar.setTitle(getString(R.string.settings_city_hnd_title));

		initRecycler();

		// The first list applies only the distance radius, with no text filter.
		showStations(mDistanceFilter, mLocationConfig.getAllHndStations());

		// The keyboard's search action hides the keyboard and filters on the typed text. Returning
		// true marks the action as handled; any other action returns false and falls through to
		// the default handling.
		binding.searchString.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH)
			{
				hideKeyboard(v);
				doStringFilter(v.getText().toString());
				return true;
			}
			return false;
		});
		binding.searchString.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Every edit refilters, so the list follows the text as it is typed. The clear button
			// appears only while there is text.
			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0)
				{
					binding.clearSearchStringBtn.setVisibility(View.GONE);
				}
				else
				{
					binding.clearSearchStringBtn.setVisibility(View.VISIBLE);
				}
				doStringFilter(s.toString());
			}
		});
		settingsToolbar.setNavigationOnClickListener(view -> {
			if (getActivity() != null){
				getActivity().onBackPressed();
			}
		});
		binding.startSearchLocationBtn.setOnClickListener(v -> startSearchClick());
		binding.clearSearchStringBtn.setOnClickListener(v -> clearSearchString());

		// All three radius buttons share one handler, which tells them apart by view id.
		binding.distanceFilterClose.setOnClickListener(this::onClickDistanceFilter);
		binding.distanceFilterMid.setOnClickListener(this::onClickDistanceFilter);
		binding.distanceFilterFar.setOnClickListener(this::onClickDistanceFilter);
	}

	/**
	 * Initialisiert die Recyclerliste.
	 */
	private void initRecycler()
	{
		// The adapter builds each row as a WaterListItemView from the Pair of station and config.
		mDefaultLocationListAdapter = new BaseRecyclerListAdapter<>
				(WaterListItemView.class);
		mDefaultLocationListAdapter.setOnItemClickListener(this);

		binding.locationList.setAdapter(mDefaultLocationListAdapter);
		binding.locationList.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	/**
	 * Lädt alle Hnd-Stationen.
	 */
	private void showStations(double distanceFilter, List<HndStation> hndStationList)
	{
		if (binding == null)
		{
			return;
		}
		// A null list shows the empty view silently. An empty but non-null list also shows a "no
		// location found" toast.
		if (hndStationList == null || hndStationList.isEmpty())
		{
			mDefaultLocationListAdapter.updateData(null);
			binding.hndItemSettingListEmpty.emptyListitem.setVisibility(View.VISIBLE);
			binding.locationList.setVisibility(View.GONE);
			if (hndStationList != null)
			{
				Toast.makeText(getContext(), getString(R.string.no_location_found), Toast.LENGTH_SHORT).show();
			}
			return;
		}

		// Stationen holen
		Collections.sort(hndStationList);
		// Collections.sort sorts the given list in place, using the natural ordering of
		// HndStation.
		List<Pair<HndStation, LocationConfig>> locationData = new ArrayList<>();

		for (HndStation hndStation : hndStationList)
		{
			locationData.add(new Pair<>(hndStation, mLocationConfig));
		}

		// mCurrentData is replaced before the adapter update, so row positions in onItemClick
		// refer to this same list.
		mCurrentData = filterByDistance(distanceFilter, locationData);
		mDefaultLocationListAdapter.updateData(mCurrentData);
		// As in the filters: with no station within the distance, the empty view shows.
		binding.hndItemSettingListEmpty.emptyListitem.setVisibility(mCurrentData.isEmpty() ? View.VISIBLE : View.GONE);
		binding.locationList.setVisibility(mCurrentData.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * Filtert die Stationen über die Eingabe eines Suchstrings.
	 *
	 * @param newString der Eingabestring.
	 */
	private void doStringFilter(String newString)
	{
		if (binding == null)
		{
			return;
		}
		// Always starts from the full station list, so shortening the text or widening the radius
		// brings back stations an earlier filter removed.
		List<HndStation> hndStationList = mLocationConfig.getAllHndStations();
		if (hndStationList == null)
		{
			hndStationList = new ArrayList<>();
		}
		List<Pair<HndStation, LocationConfig>> stations = filterByString(newString, hndStationList);

		mCurrentData = filterByDistance(mDistanceFilter, stations);

		// When nothing matches, only the visibility changes and the adapter keeps its previous
		// rows, now hidden.
		if (mCurrentData.isEmpty())
		{
			binding.hndItemSettingListEmpty.emptyListitem.setVisibility(View.VISIBLE);
			binding.locationList.setVisibility(View.GONE);
			return;
		}
		binding.hndItemSettingListEmpty.emptyListitem.setVisibility(View.GONE);
		binding.locationList.setVisibility(View.VISIBLE);

		mDefaultLocationListAdapter.updateData(mCurrentData);
	}

	/**
	 * Filtert nach einem Suchtext.
	 *
	 * @param newString  der Suchtext.
	 * @param inputHnd die zu filternden stationen.
	 *
	 * @return Liste von Hnd-Stationen.
	 */
	private List<Pair<HndStation, LocationConfig>> filterByString
	(String newString, List<HndStation> inputHnd)
	{
		// A null or empty search keeps every station. Otherwise a station stays if getPgname or
		// getGewaesser contains the text, ignoring case; for example "ab" matches a name "XAbc".
		if (newString != null && newString.length() > 0)
		{
			List<HndStation> outputHnD = new ArrayList<>();
			for (HndStation hndStation : inputHnd)
			{
				if (hndStation.getPgname().toLowerCase().contains(newString.toLowerCase())
						|| hndStation.getGewaesser().toLowerCase().contains(newString.toLowerCase()))
				{
					outputHnD.add(hndStation);
				}
			}
			// Only the text-filtered branch sorts here; with no text the input order is kept.
			Collections.sort(outputHnD);
			inputHnd = outputHnD;
		}
		List<Pair<HndStation, LocationConfig>> listFiltered = new ArrayList<>();
		for (HndStation hndStaion : inputHnd)
		{
			listFiltered.add(new Pair<>(hndStaion, mLocationConfig));
		}
		return listFiltered;
	}

	/**
	 * Filtert nach einer Entfernung.
	 *
	 * @param maxDistance max. Entfernung.
	 * @param listData Liste von Hnd-Stationen.
	 *
	 * @return Liste mit {@link Pair} aus {@link HndStation} und {@link LocationConfig}
	 */
	private List<Pair<HndStation, LocationConfig>> filterByDistance
	(double maxDistance, List<Pair<HndStation, LocationConfig>> listData)
	{
		List<Pair<HndStation, LocationConfig>> outputHnD = new ArrayList<>();
		for (Pair<HndStation, LocationConfig> pair : listData)
		{
			// Pairs with a null station are skipped. The distance string is parsed and must be
			// strictly below the limit: at 15000.0, "14999.5" stays and "15000" is dropped. A
			// value that parseDouble cannot read throws and ends the filter run.
			if (pair.first != null && Double.parseDouble(pair.first.getDistance()) < maxDistance)
			{
				outputHnD.add(pair);
			}
		}
		return outputHnD;
	}

	/**
	 * Versteckt die Suchtastatur.
	 *
	 * @param view die View von der die Tastatur geholt wird.
	 */
	private void hideKeyboard(View view)
	{
		if (getActivity() != null)
		{
			InputMethodManager inputMethodManager = (InputMethodManager)
					getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null)
			{
				// Uses the token of the given view's window, and the flag 0 requests no special
				// hide behaviour.
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/**
	 * Überprüft die Textsuche.
	 */
	protected void startSearchClick()
	{
		if (binding == null)
		{
			return;
		}
		hideKeyboard(binding.searchString);
		// Takes the same path as the keyboard search action.
		doStringFilter(binding.searchString.getText().toString());
	}

	/**
	 * Löscht die Suchanfrage.
	 */
	protected void clearSearchString()
	{
		if (binding == null)
		{
			return;
		}
		// setText also fires the TextWatcher, which hides the clear button and refilters with the
		// empty text.
		binding.searchString.setText("");
		doStringFilter("");
	}

	/**
	 * Überprüft den ausgewählten Filterparameter.
	 */
	protected void onClickDistanceFilter(View v)
	{
		if (binding == null)
		{
			return;
		}
		// Clears all three buttons before selecting the clicked one, so only one appears selected.
		// An unknown id leaves none selected and keeps the previous radius.
		binding.distanceFilterClose.setSelected(false);
		binding.distanceFilterMid.setSelected(false);
		binding.distanceFilterFar.setSelected(false);

		int viewId = v.getId();

		if (viewId == R.id.distanceFilter_close)
		{
			binding.distanceFilterClose.setSelected(true);
			// The three radii are 15000.0, 30000.0 and 50000.0. They are compared directly with
			// each station's parsed distance.
			mDistanceFilter = 15000.0;
		}
		else if (viewId == R.id.distanceFilter_mid)
		{
			binding.distanceFilterMid.setSelected(true);
			mDistanceFilter = 30000.0;
		}
		else if (viewId == R.id.distanceFilter_far)
		{
			binding.distanceFilterFar.setSelected(true);
			mDistanceFilter = 50000.0;
		}

		// Reapplies the current search text with the new radius.
		doStringFilter(binding.searchString.getText().toString());
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Acts only when the row tagged itself, under its own id, as a switch change. Any other
		// click on a row is ignored. The position indexes mCurrentData, which holds the displayed
		// rows.
		if (view.getTag(view.getId()) != null && view.getTag(view.getId())
				.equals(WaterListItemView.WATER_SWITCH_CHANGED))
		{
			if (((WaterListItemView)view).isActive())
			{
				// The switch is now on, so the station at this position is added to the config
				// through LocationConfigHelper.
				LocationConfigHelper.addHndStation(getContext(), mLocationConfig, mCurrentData.get(position).first);
			}
			else
			{
				// The switch is now off, so the station is removed from the config.
				LocationConfigHelper.removeHndStation(getContext(), mLocationConfig, mCurrentData.get(position).first);
			}
		}
	}

	/**
	 * Returns the config read from the arguments in onCreate, or null if none was given.
	 */
	public LocationConfig getLocationConfig() {
		return mLocationConfig;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Drops the binding along with the view. The binding null checks in the filter and click
		// methods then return early rather than touch views that no longer exist.
		this.binding = null;
	}

}
