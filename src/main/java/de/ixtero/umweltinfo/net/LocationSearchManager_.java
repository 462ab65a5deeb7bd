/*
 * Keeps one LocationSearchManager and runs both forms of location search, by search term or by
 * latitude and longitude, on background tasks. Each overload wraps the matching inherited method,
 * so the network call never runs on the caller's thread. Any Throwable it raises is passed to the
 * default uncaught exception handler.
 */
package de.ixtero.umweltinfo.net;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Use this class to manage Location search result loading via REST interface<br/>
 * - calls in new thread to avoid network exception
 * - @param callback passing @interface LocationSearchCallback
 * - @param searchValue passing search term, or latitude and longitude
 */
public final class LocationSearchManager_
    extends LocationSearchManager
{

    private static LocationSearchManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private LocationSearchManager_(Context context) {
        context_ = context;
    }

    private LocationSearchManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Creates the instance once from the application context, and context arguments on later calls
     * are ignored. The view notifier is swapped out and restored around setup.
     */
    public static LocationSearchManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LocationSearchManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

    @Override
    public void loadLocationSearchResults(final LocationSearchCallback callback, final String searchValue) {
        // Queues the inherited search by term. The call returns at once, and the outcome reaches
        // the caller only via callback.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LocationSearchManager_.super.loadLocationSearchResults(callback, searchValue);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        });
    }

    @Override
    public void loadLocationSearchResults(final LocationSearchCallback callback, final String latitude, final String longitude) {
        // Coordinates stay strings here and are passed unchanged to the inherited method, which
        // runs on a background task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LocationSearchManager_.super.loadLocationSearchResults(callback, latitude, longitude);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        });
    }

}
