/*
 * Sends location searches over REST, either by free text or by a latitude/longitude pair, and
 * returns the outcome on the main thread to a LocationSearchCallback. Both kinds share one
 * single-thread executor, so they run in the order submitted. The boolean passed on to
 * onRestResults marks which kind answered: false for the text search and true for the coordinate
 * search, so one callback can serve both. A weakly held activity is used only to check
 * connectivity, and the four codes below describe the outcome.
 */
package de.ixtero.umweltinfo.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import de.ixtero.umweltinfo.helper.RestClientHelper;
import de.ixtero.umweltinfo.net.rest.data2.locations.LocationSearchResult;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

public class LocationSearchManager {

    /**
     * Online Status Konstanten
     */
    public static final int NETWORK_AVAILABLE = 1;
    /**
     * Codes: 1 for a successful response with its body, 0 offline, 2 for a non-successful HTTP
     * status, and 3 for an IOException during the call.
     */
    public static final int NETWORK_NOT_AVAILABLE = 0;
    public static final int NETWORK_MISC = 2;
    public static final int NETWORK_SERVICE_NOT_AVAILABLE = 3;

    private static LocationSearchManager instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private WeakReference<Activity> mCurrentActivityRef = new WeakReference<>(null);

    protected LocationSearchManager() {
    }

    public static synchronized LocationSearchManager getInstance() {
        if (instance == null) {
            instance = new LocationSearchManager();
        }
        return instance;
    }

    /**
     * Text search; every result posted from here carries gpsSearch false.
     */
    public void loadLocationSearchResults(final LocationSearchCallback callback, final String searchValue) {

        executor.execute(() -> {
            try {
                Activity activity = mCurrentActivityRef.get();
                // Without a registered activity the connectivity check is skipped and the request
                // is sent anyway; with one, a missing connection yields NETWORK_NOT_AVAILABLE
                // without any network call.
                if (activity != null && !checkNetworkState(activity)) {

                    postResult(callback, false, NETWORK_NOT_AVAILABLE, null);

                } else {
                    Call<LocationSearchResult> call = RestClientHelper.getRestClientWithApiKey().loadLocationsFromRest(searchValue);
                    Response<LocationSearchResult> result = call.execute();
                    if (result.isSuccessful()) {
                        postResult(callback, false, NETWORK_AVAILABLE, result.body());
                    } else {
                        postResult(callback, false, NETWORK_MISC, null);
                    }
                }

            } catch (IOException ex) {
                postResult(callback, false, NETWORK_SERVICE_NOT_AVAILABLE, null);
            }
        });
    }

    /**
     * Coordinate search; lat and lon go to the REST call as the given strings, and every result
     * posted from here carries gpsSearch true.
     */
    public void loadLocationSearchResults(final LocationSearchCallback callback, final String lat, final String lon) {

        executor.execute(() -> {
            try {
                Activity activity = mCurrentActivityRef.get();
                if (activity != null && !checkNetworkState(activity)) {
                    postResult(callback, true, NETWORK_NOT_AVAILABLE, null);

                } else {
                    Call<LocationSearchResult> call = RestClientHelper.getRestClientWithApiKey().loadLocationsFromRest(lat, lon);
                    Response<LocationSearchResult> result = call.execute();
                    if (result.isSuccessful()) {
                        postResult(callback, true, NETWORK_AVAILABLE, result.body());
                    } else {
                        postResult(callback, true, NETWORK_MISC, null);
                    }
                }
            } catch (IOException ex) {
                postResult(callback, true, NETWORK_SERVICE_NOT_AVAILABLE, null);
            }
        });
    }

    private void postResult(LocationSearchCallback callback, boolean gpsSearch, int networkState, LocationSearchResult apiResults) {
        mainThreadHandler.post(() -> {
            // Delivery runs on the main thread and is skipped once isServiceDestroyed returns
            // true, so a result that arrives after teardown is dropped.
            if (callback != null && !callback.isServiceDestroyed()) {
                callback.onRestResults(gpsSearch, networkState, apiResults);
            }
        });
    }

    /**
     * The reference is weak, so the singleton never keeps the activity alive; once the activity is
     * gone, searches run without the offline check.
     */
    public void setCurrentActivity(Activity mCurrentActivity){
        mCurrentActivityRef = new WeakReference<>(mCurrentActivity);
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network is connected or
     * connecting.
     */
    private boolean checkNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            return (info != null && info.isConnectedOrConnecting());
        }
    }
}
