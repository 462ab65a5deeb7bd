/*
 * Runs warning searches for a list of questions as a REST POST on a background thread and hands
 * the outcome back on the main thread through InfoWarningsSearchCallback. Requests are queued on a
 * single-thread executor, so they run one at a time in the order submitted. The registered
 * activity is held only weakly and is used just for the connectivity check. The outcome reaches
 * the callback as one of four network state codes, with a body only for NETWORK_AVAILABLE.
 */
package de.ixtero.umweltinfo.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import de.ixtero.umweltinfo.helper.RestClientHelper;
import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.question.Question;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

public class InfoWarningsSearchManager {

    /**
     * Online Status Konstanten
     */
    public static final int NETWORK_AVAILABLE = 1;
    /**
     * Codes passed to onRestResults: 1 for a successful HTTP response, 0 when the device is
     * offline, 2 for a non-successful HTTP status, 3 when the call throws IOException.
     */
    public static final int NETWORK_NOT_AVAILABLE = 0;
    public static final int NETWORK_MISC = 2;
    public static final int NETWORK_SERVICE_NOT_AVAILABLE = 3;

    private static InfoWarningsSearchManager instance;
    /**
     * With a single thread, a later search waits until the earlier one's HTTP call has finished.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private WeakReference<Activity> mCurrentActivityRef = new WeakReference<>(null);

    protected InfoWarningsSearchManager() {
    }

    /**
     * Creates the one shared instance on first use; the method is synchronized so that two first
     * callers cannot create two instances.
     */
    public static synchronized InfoWarningsSearchManager getInstance() {
        if (instance == null) {
            instance = new InfoWarningsSearchManager();
        }
        return instance;
    }

    public void loadInfoWarningsResults(final InfoWarningsSearchCallback callback, final List<Question> questionsList) {

        executor.execute(() -> {

            try {
                // Offline while an activity is registered; without one (null) the request is sent.
                if (Boolean.FALSE.equals(checkNetworkState())) {
                    postResult(callback, NETWORK_NOT_AVAILABLE, null);
                    return;
                }
                Call<InfosWarningsSearchResult> call = RestClientHelper.getRestPostClientWithApiKey().loadInfoWarningsFromRest(questionsList);
                // execute() blocks until the response arrives, which is why it runs on the
                // executor thread rather than on the caller's.
                Response<InfosWarningsSearchResult> result = call.execute();

                if (result.isSuccessful()) {
                    postResult(callback, NETWORK_AVAILABLE, result.body());
                } else {
                    postResult(callback, NETWORK_MISC, null);
                }

            } catch (IOException ex) {
                // Only IOException is mapped to code 3; other exceptions are not caught here.
                postResult(callback, NETWORK_SERVICE_NOT_AVAILABLE, null);
            }
        });
    }

    private void postResult(InfoWarningsSearchCallback callback, int networkState, InfosWarningsSearchResult apiResults) {
        mainThreadHandler.post(() -> {
            // The check runs on the main thread at delivery time, so a receiver destroyed while
            // the request was running gets nothing.
            if (callback != null && !callback.isDestroyed()) {
                callback.onRestResults(networkState, apiResults);
            }
        });
    }

    /**
     * A weak reference keeps this long-lived singleton from holding the activity alive; once the
     * activity is collected, checkNetworkState returns null and requests are sent without the
     * offline check.
     */
    public void setCurrentActivity(Activity mCurrentActivity) {
        mCurrentActivityRef = new WeakReference<>(mCurrentActivity);
    }

    private Activity getCurrentActivity() {
        return mCurrentActivityRef.get();
    }

    /**
     * Returns one of three answers: null without an activity, false when there is no
     * ConnectivityManager or no active network, and true when the active network is connected or
     * connecting.
     */
    private Boolean checkNetworkState() {
        Activity activity = getCurrentActivity();

        if (activity == null) {
            return null;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                return (info != null && info.isConnectedOrConnecting());
            }
        }
    }

}
