/*
 * Lets the user find a place by typed search or by the device position, then saves the chosen hit
 * as a new LocationConfig. A typed query and a GPS fix both go through LocationSearchManager and
 * come back in onRestResults. A GPS hit goes straight on to ProcessLocationSearchManager, while a
 * typed search fills a result list from which the user picks a hit, and that pick takes the same
 * process lookup. The first entry of that lookup supplies sorted station lists and a forest-fire
 * station id, after which closeSeach checks for a duplicate and stores the config on a background
 * executor. The list view swaps between a one-row GPS adapter and the hit adapter, and that swap
 * decides what a tap on a row does.
 */
package de.ixtero.umweltinfo.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.adapter.BaseResultListAdapter;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentSettingsAddLocationBinding;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.helper.UserLocationHelper;
import de.ixtero.umweltinfo.net.LocationSearchCallback;
import de.ixtero.umweltinfo.net.LocationSearchManager;
import de.ixtero.umweltinfo.net.ProcessLocationSearchCallback;
import de.ixtero.umweltinfo.net.ProcessLocationSearchManager;
import de.ixtero.umweltinfo.net.PushNotificationRestManager;
import de.ixtero.umweltinfo.net.rest.data2.locations.List;
import de.ixtero.umweltinfo.net.rest.data2.locations.LocationSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.ProzessLocationSearchResult;
import de.ixtero.umweltinfo.widgets.GpsListItem;
import de.ixtero.umweltinfo.widgets.GpsListItemView;
import de.ixtero.umweltinfo.widgets.LocationListItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the callback target for search results, list taps, Play services connection events and
 * location updates, so most flows start and end in methods of this class.
 */
public class SettingsAddLocationFragment extends AbsSettingsFragment
        implements LocationSearchCallback, AdapterView.OnItemClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public static final String TAG = "SettingsAddLocationFragment";
    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_GPS = 0;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_LOCATION_ID = "locationId";
    private static final String ARG_HIGHEST_ORDER = "highestOrder";
    /**
     * Runs the duplicate lookup and insert in closeSeach off the main thread; shut down in
     * onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Callbacks from the search managers and the database helper can arrive off the main thread,
     * so view and Toast work is posted through this handler.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the hits of a typed search; while it is the list adapter, a row tap picks that hit.
     */
    private final BaseResultListAdapter<List> mDefaultLocationListAdapter = new BaseResultListAdapter<>(LocationListItemView.class);
    /**
     * Holds exactly one GpsListItem row (set in onCreate); while it is the list adapter, a row tap
     * starts the GPS flow.
     */
    private final BaseResultListAdapter<GpsListItem> mGpsListAdapter = new BaseResultListAdapter<>(GpsListItemView.class);
    private final Executor dbExecutor = Executors.newSingleThreadExecutor();
    private int locationId;
    /**
     * Stays null until the first GPS search; each later GPS search disconnects and replaces it.
     */
    private GoogleApiClient mGoogleApiClient;
    private FragmentSettingsAddLocationBinding binding;
    /**
     * Created lazily on the first showProgressDialog call and reused for every later request.
     */
    private ProgressDialog mProgressDialog;
    private LocationSearchManager mLocationSearchManager = LocationSearchManager.getInstance();
    private ProcessLocationSearchManager mProcessLocationSearchManager = ProcessLocationSearchManager.getInstance();
    /**
     * Lets the very first permission request go straight to the system prompt, even when a
     * rationale would otherwise be shown.
     */
    private boolean firstPermissionRequest = true;
    private PushNotificationRestManager pushNotificationRestManager = PushNotificationRestManager.getInstance();
    /**
     * Set from the first GPS hit as the query for the process lookup, then overwritten by
     * closeSeach with the config being saved.
     */
    private LocationConfig mLocationConfig = null;
    /**
     * Passed into every LocationConfig built here, so new entries get the order value given by the
     * caller.
     */
    private int highestOrder;

    /**
     * Both ints go into the fragment arguments, so they are restored when the system recreates the
     * fragment.
     */
    public static SettingsAddLocationFragment newInstance(int locationId, int highestOrder) {
        SettingsAddLocationFragment fragment = new SettingsAddLocationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LOCATION_ID, locationId);
        args.putInt(ARG_HIGHEST_ORDER, highestOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, both fields keep their default of 0.
        if (getArguments() != null) {
            locationId = getArguments().getInt(ARG_LOCATION_ID);
            highestOrder = getArguments().getInt(ARG_HIGHEST_ORDER);
        }

        // A single placeholder item makes the GPS adapter show one row before any search has run.
        GpsListItem item = new GpsListItem();
        java.util.List<GpsListItem> itemList = new ArrayList<>(1);
        itemList.add(item);
        mGpsListAdapter.updateData(itemList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding exists only between onCreateView and onDestroyView, which sets it back to
        // null.
        binding = FragmentSettingsAddLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A lookup already queued still runs; its results go to the main thread.
        executor.shutdown();
        // Only present when a GPS search was started; disconnecting ends its connection and any
        // updates still registered.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    private void afterViews() {

        // When the fragment has no context or activity, no listeners, adapter or font are set up
        // at all.
        if (getContext() != null && getActivity() != null) {

            // The icon font renders the glyphs on the clear and search buttons.
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UmweltApp-icon-font.ttf");
            binding.clearSearchStringBtn.setTypeface(font);
            binding.startSearchLocationBtn.setTypeface(font);

            binding.progressbar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            // Both managers hold the current activity; onResume sets it again and onPause clears
            // it.
            mLocationSearchManager.setCurrentActivity(getActivity());
            mProcessLocationSearchManager.setCurrentActivity(getActivity());

            settingsToolbar.setTitle(R.string.location_selection);

            // The list starts on the GPS row until a typed search returns hits.
            binding.locationList.setAdapter(mGpsListAdapter);
            binding.locationList.setOnItemClickListener(this);

            // The keyboard's search action does the same as the search button; returning true
            // consumes it, while other actions fall through to default handling.
            binding.searchString.setOnEditorActionListener(
                    (view, actionId, event) -> {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            hideKeyboard();
                            startSearch();
                            return true;
                        }

                        return false;
                    });

            binding.searchString.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear button is visible only while there is text, so clearing the field
                    // through clearSearchString hides it again.
                    if (s.length() == 0) {
                        binding.clearSearchStringBtn.setVisibility(View.GONE);
                    } else {
                        binding.clearSearchStringBtn.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Focus and the implicit soft keyboard request let the user type at once.
            binding.searchString.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(binding.searchString, InputMethodManager.SHOW_IMPLICIT);
            }

            if (settingsToolbar != null) {
                // When the portrait_only resource is false the navigation icon is removed, but the
                // back listener below is still set.
                if (!getResources().getBoolean(R.bool.portrait_only)) {
                    settingsToolbar.setNavigationIcon(null);
                }
                settingsToolbar.setNavigationOnClickListener(view -> {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                });
            }

            binding.startSearchLocationBtn.setOnClickListener(view -> startSearchClick());
            binding.clearSearchStringBtn.setOnClickListener(view -> clearSearchString());
            binding.searchString.setOnClickListener(view -> onSearchStringClick());
        }

    }

    private void onSearchStringClick() {
    }

    /**
     * Old hits are cleared before the query so a slow answer never shows beside stale rows; the
     * answer arrives in onRestResults, which switches the list to the hit adapter.
     */
    private void startSearch() {
        mDefaultLocationListAdapter.updateData(null);
        showProgressDialog();
        mLocationSearchManager.loadLocationSearchResults(this, binding.searchString.getText().toString());
    }

    private void hideKeyboard() {
        if (getActivity() != null && getView() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Uses the root view's window token so the keyboard closes whichever field holds
                // focus.
                inputMethodManager.hideSoftInputFromWindow(getView().getRootView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the current activity to both managers after onPause cleared it.
        mLocationSearchManager.setCurrentActivity(getActivity());
        mProcessLocationSearchManager.setCurrentActivity(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending location updates so no fix reaches this fragment while it is paused.
        UserLocationHelper.stopLocationUpdates(mGoogleApiClient, this);
        mLocationSearchManager.setCurrentActivity(null);
        mProcessLocationSearchManager.setCurrentActivity(null);
    }

    private void startSearchClick() {
        hideKeyboard();
        startSearch();
    }

    /**
     * Restores the GPS row, and emptying the text hides the clear button through the TextWatcher.
     */
    private void clearSearchString() {
        binding.locationList.setAdapter(mGpsListAdapter);
        binding.searchString.setText("");
        mDefaultLocationListAdapter.updateData(null);
    }

    /**
     * Three gates in order: a context, location services switched on, and both location
     * permissions; only then does the Play services connection start.
     */
    private void searchByGPSLocation() {
        hideKeyboard();

        if (getContext() == null) {
            return;
        }

        if (!UserLocationHelper.checkGps(getContext())) {
            // With location services off, this offers the system location settings; the search is
            // not resumed afterwards, so the user taps the GPS row again.
            new AlertDialog.Builder(getContext())
                    .setIcon(R.drawable.ic_warnsymbol_blck)
                    .setTitle(R.string.position_deactivated)
                    .setMessage(R.string.position_please_activate)
                    .setPositiveButton("Aktivieren", (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1))
                    .setNegativeButton(R.string.dialog_close, null)
                    .show();
            return;
        }

        // Both fine and coarse must be granted; if either is missing, both are requested together.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestGpsPermission();
        } else {
            startGpsSearch();
        }
    }

    private void requestGpsPermission() {
        // First call always asks directly. Example: first tap → flag true → system prompt; user
        // denies; second tap → rationale true and flag false → explanation dialog, then the
        // prompt. When the rationale flag is false, it asks directly again.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || firstPermissionRequest) {
            firstPermissionRequest = false;
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_GPS);
        } else {
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.no_gps_message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_GPS);
                    })
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_GPS) {
            // Only the first entry is checked, which is ACCESS_FINE_LOCATION by the order of the
            // request array; an empty array, as on a cancelled prompt, counts as denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGpsSearch();
            } else {
                Toast.makeText(getContext(), R.string.location_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startGpsSearch() {
        if (getContext() == null) {
            return;
        }
        // The dialog is shown before connecting and is dismissed from onConnected,
        // onConnectionSuspended, onConnectionFailed or the later search result.
        showProgressDialog();
        // A new search replaces the client of an earlier one, which is disconnected first.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // The connection outcome arrives asynchronously in onConnected or onConnectionFailed.
        mGoogleApiClient.connect();
    }

    /**
     * Returns true when an error Toast was shown and the caller must stop; returns false for
     * NETWORK_AVAILABLE, and also when the fragment is detached, where callers make their own
     * attachment check.
     */
    private boolean handelRestResultError(int resultCode) {
        if (getActivity() == null || !isAdded()) {
            return false;
        }

        // 1 = success, 0 = service error, 3 = service not available, anything else = misc error
        switch (resultCode) {
            case LocationSearchManager.NETWORK_AVAILABLE:
                return false;
            case LocationSearchManager.NETWORK_NOT_AVAILABLE:
                Toast.makeText(getActivity(), R.string.network_service_error_message, Toast.LENGTH_LONG).show();
                break;
            case LocationSearchManager.NETWORK_SERVICE_NOT_AVAILABLE:
                Toast.makeText(getActivity(), R.string.network_service_not_available_message, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(getActivity(), R.string.network_misc_error_message, Toast.LENGTH_LONG).show();
                break;
        }
        return true;
    }

    @Override
    public void onRestResults(final boolean searchedByGPS, final int resultCode, final LocationSearchResult locationSearchResult) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        mainThreadHandler.post(() -> {
            // On any error the dialog goes away and the list is made visible again with whatever
            // adapter it had.
            if (handelRestResultError(resultCode)) {
                dismissProgressDialog();
                binding.locationList.setVisibility(View.VISIBLE);
                return;
            }

            // Standort über GPS gefunden
            if (searchedByGPS) {
                // For GPS, zero hits put the GPS row back so the user can retry, and show a Toast.
                if (locationSearchResult == null || locationSearchResult.getResult().getHits() <= 0) {
                    dismissProgressDialog();
                    binding.locationList.setVisibility(View.VISIBLE);
                    binding.locationList.setAdapter(mGpsListAdapter);
                    Toast.makeText(getContext(), getString(R.string.no_location_found), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the first hit is used as the user's location; the other hits are ignored.
                final List item = locationSearchResult.getResult().getList().get(0);

                mLocationConfig = new LocationConfig(item, highestOrder);

                // This callback always answers false for isServiceDestroyed, unlike the fragment's
                // own override.
                mProcessLocationSearchManager.loadProcessLocationResults(new ProcessLocationSearchCallback() {
                    @Override
                    public boolean isServiceDestroyed() {
                        return false;
                    }

                    @Override
                    public void onRestResults(int resultCode, ProzessLocationSearchResult processLocationSearchResult) {
                        // Error handling runs in this callback's own thread context; only the
                        // success-path dismissal below is posted.
                        if (handelRestResultError(resultCode)) {
                            dismissProgressDialog();
                            return;
                        }

                        mainThreadHandler.post(() -> dismissProgressDialog());

                        // An empty list has no entry to build the config from.
                        if (processLocationSearchResult != null && !processLocationSearchResult.getResult().getList().isEmpty()) {
                            // A fresh config is built from the same hit, so the object passed as
                            // the query is not the one enriched and saved.
                            LocationConfig locationConfig = new LocationConfig(item, highestOrder);
                            LocationConfig buildLocationConfig = buildLocationConfigObject(locationConfig, processLocationSearchResult);
                            chooseLocation(buildLocationConfig);
                        }
                    }
                }, mLocationConfig);

            } else {
                // The typed-search branch switches the list to the hit adapter, so later row taps
                // go to the hit path in onItemClick.
                dismissProgressDialog();

                binding.locationList.setVisibility(View.VISIBLE);
                binding.locationList.setAdapter(mDefaultLocationListAdapter);

                // A null result or zero hits empties the list and shows a Toast, so the user never
                // sees rows from an earlier query.
                if (locationSearchResult != null && locationSearchResult.getResult().getHits() > 0) {
                    mDefaultLocationListAdapter.updateData(locationSearchResult.getResult().getList());

                    // Wird beim suchen von koordinaten benutzt
                    if (searchedByGPS) {
                        binding.searchString.setText(locationSearchResult.getResult().getList().get(0).getLabel());
                    }
                } else {
                    mDefaultLocationListAdapter.updateData(null);
                    Toast.makeText(getContext(), getString(R.string.no_location_found), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads only the first entry of the process result, so callers must make sure the list is
     * non-empty; both callers check this first. The station lists are raw and sorted in place by
     * natural order, so their elements must be Comparable, or Collections.sort throws
     * ClassCastException. getWbiStation must return a non-null station for the id lookup.
     */
    private @NonNull LocationConfig buildLocationConfigObject(LocationConfig locationConfig,
                                                              ProzessLocationSearchResult processLocationSearchResult) {
        java.util.List allLuebStations = processLocationSearchResult.getResult()
                .getList().get(0).getLuebStations();
        Collections.sort(allLuebStations);
        locationConfig.setAllLuebStations(allLuebStations);

        java.util.List allHndStations = processLocationSearchResult.getResult()
                .getList().get(0).getHndStations();
        Collections.sort(allHndStations);
        locationConfig.setAllHndStations(allHndStations);

        locationConfig.setForestFireStationId(processLocationSearchResult.getResult()
                .getList().get(0).getWbiStation().getId());

        return locationConfig;
    }

    @Override
    public boolean isServiceDestroyed() {
        return getActivity() == null || isDetached();
    }

    private void chooseLocation(LocationConfig locationConfig) {
        closeSeach(locationConfig);
    }

    /**
     * A null config, which onItemClick passes for an empty process result, shows a Toast and saves
     * nothing.
     */
    protected void closeSeach(final LocationConfig locationConfig) {
        mLocationConfig = locationConfig;
        if (locationConfig == null) {
            Toast.makeText(getContext(), getString(R.string.location_not_readable), Toast.LENGTH_SHORT).show();
            return;
        }

        // Raised before the async lookup and lowered again only when the location already exists,
        // so a new insert leaves it set.
        Commons.dataChanged = true;

        // Check ob Standort nicht in der Datenbank vorhanden ist und dann speichern
        executor.execute(() -> LocationConfigHelper.getLocationForWzId(mLocationConfig.getWzId(), pLoadedLocation -> {

            // A saved location with the same WzId stops the flow with a Toast; nothing is
            // inserted.
            if (pLoadedLocation != null) {
                Commons.dataChanged = false;
                mainThreadHandler.post(() -> Toast.makeText(getContext(), R.string.location_already_chosen, Toast.LENGTH_SHORT).show());
                return;
            }

            // After the insert, the screen moves on only inside SettingsSplitActivity: it is told
            // the new id, and the city settings screen for the saved location replaces this one.
            LocationConfigHelper.insertLocationData(getContext(), locationConfig, savedLocation -> mainThreadHandler.post(() -> {
                if (getActivity() instanceof SettingsSplitActivity) {
                    ((SettingsSplitActivity) getActivity()).updateNewLoction(savedLocation.getId());
                    setFragment(SettingsCityFragment.newInstance(savedLocation.getId(), 0, savedLocation, true), false);
                }
            }));
        }));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Which adapter is set decides the meaning of the tap, because the same list view shows
        // either the GPS row or the hits.
        if (adapterView.getAdapter() == mGpsListAdapter) {
            searchByGPSLocation();
            return;
        }

        showProgressDialog();
        // The position indexes the hit adapter, which is the list's adapter whenever this line
        // runs.
        final List pLocation = mDefaultLocationListAdapter.getItem(position);

        mProcessLocationSearchManager.loadProcessLocationResults(new ProcessLocationSearchCallback() {
            @Override
            public boolean isServiceDestroyed() {
                return false;
            }

            @Override
            public void onRestResults(int resultCode, ProzessLocationSearchResult processLocationSearchResult) {
                // A result arriving after the fragment left its activity is dropped, so no Toast
                // or database work starts.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                if (handelRestResultError(resultCode)) {
                    dismissProgressDialog();
                    return;
                }

                // The dismissal runs on the UI thread while the rest of this callback keeps
                // running where it was delivered.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        dismissProgressDialog();
                    }
                });

                // Any missing level of the result, or an empty list, is treated as an unreadable
                // location via chooseLocation(null).
                if (processLocationSearchResult == null || processLocationSearchResult.getResult() == null
                        || processLocationSearchResult.getResult().getList() == null || processLocationSearchResult.getResult().getList().size() == 0) {
                    chooseLocation(null);
                    return;
                }

                LocationConfig locationConfig = new LocationConfig(pLocation, highestOrder);
                locationConfig = buildLocationConfigObject(locationConfig, processLocationSearchResult);
                chooseLocation(locationConfig);
            }
        }, new LocationConfig(pLocation, highestOrder));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (getContext() != null && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            // A cached last fix is used at once, avoiding a wait for fresh updates.
            if (lastLocation != null) {
                mLocationSearchManager.loadLocationSearchResults(this, String.valueOf(lastLocation.getLatitude()), String.valueOf(lastLocation.getLongitude()));
                return;
            }

            // Without a cached fix, high-accuracy updates are requested with a 5000 ms interval
            // and a 1000 ms fastest interval; the first one arrives in onLocationChanged.
            LocationRequest locationRequest = LocationRequest
                    .create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(5000)
                    .setFastestInterval(1000);

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::dismissProgressDialog);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection only hides the dialog; the user can tap the GPS row again.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::dismissProgressDialog);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        UserLocationHelper.stopLocationUpdates(mGoogleApiClient, this);
        mLocationSearchManager.loadLocationSearchResults(this, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    /**
     * The dialog is not cancelable, so it stays until a result or error path dismisses it; its
     * transparent window background leaves only the custom layout visible.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setCancelable(false);

            if (mProgressDialog.getWindow() != null) {
                mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mProgressDialog.show();
        // The custom progress layout replaces the dialog's default content each time it is shown.
        mProgressDialog.setContentView(R.layout.progress_dialog);
    }

    private void dismissProgressDialog() {
        // Checking isShowing makes repeated dismissals from several result paths harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
