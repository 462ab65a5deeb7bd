/*
 * Requests process-location data over REST for one stored LocationConfig and returns it on the
 * main thread to a ProcessLocationSearchCallback. Work is queued on a single-thread executor, so
 * requests run one at a time in the order submitted. A weakly held activity is used only for the
 * connectivity check. The outcome is reported as one of the four network state codes below, with a
 * body only on success.
 */
package de.ixtero.umweltinfo.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.RestClientHelper;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.ProzessLocationSearchResult;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

public class ProcessLocationSearchManager {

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

    private static ProcessLocationSearchManager instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private WeakReference<Activity> mCurrentActivityRef = new WeakReference<>(null);

    protected ProcessLocationSearchManager() {
    }

    public static synchronized ProcessLocationSearchManager getInstance() {
        if (instance == null) {
            instance = new ProcessLocationSearchManager();
        }
        return instance;
    }

    /**
     * locationConfig supplies the id, the name and the coordinates. It must not be null, because
     * it is first read on the executor thread, where only IOException is caught.
     */
    public void loadProcessLocationResults(final ProcessLocationSearchCallback callback, final LocationConfig locationConfig) {

        executor.execute(() -> {
            try {
                Activity activity = getCurrentActivity();
                // Without a registered activity no offline check is made and the request is sent;
                // with an activity, an offline device gets NETWORK_NOT_AVAILABLE and no network
                // call.
                if (activity != null && !checkNetworkState(activity)) {
                    postResult(callback, NETWORK_NOT_AVAILABLE, null);
                    return;
                }
                // Longitude is passed before latitude here, and String.valueOf turns both
                // coordinates into strings for the request.
                Call<ProzessLocationSearchResult> call = RestClientHelper.getRestClientWithApiKey().loadProcessLocationFromRest(locationConfig.getWzId(), locationConfig.getWzName(),
                        String.valueOf(locationConfig.getLon()), String.valueOf(locationConfig.getLat()));
                Response<ProzessLocationSearchResult> result = call.execute();
                if (result.isSuccessful()) {
                    postResult(callback, NETWORK_AVAILABLE, result.body());
                } else {
                    postResult(callback, NETWORK_MISC, null);
                }
            } catch (IOException ex) {
                postResult(callback, NETWORK_SERVICE_NOT_AVAILABLE, null);
            }

        });
    }

    private void postResult(ProcessLocationSearchCallback callback, int networkState, ProzessLocationSearchResult apiResults) {
        mainThreadHandler.post(() -> {
            // Delivery is skipped when the receiver reports isServiceDestroyed at delivery time on
            // the main thread.
            if (callback != null && !callback.isServiceDestroyed()) {
                callback.onRestResults(networkState, apiResults);
            }
        });
    }

    /**
     * The reference is weak, so the singleton does not keep the activity alive; after the activity
     * is collected, requests go out without the offline check.
     */
    public void setCurrentActivity(Activity mCurrentActivity){
        mCurrentActivityRef = new WeakReference<>(mCurrentActivity);
    }

    private Activity getCurrentActivity() {
        return mCurrentActivityRef.get();
    }

    /**
     * Returns false for a null context or a missing ConnectivityManager; otherwise returns true
     * only when the active network is connected or connecting.
     */
    private boolean checkNetworkState(Context context) {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                return (info != null && info.isConnectedOrConnecting());
            }
        }
    }
}
