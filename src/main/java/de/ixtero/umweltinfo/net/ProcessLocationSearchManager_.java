/*
 * Keeps one ProcessLocationSearchManager and runs its load for an app-stored LocationConfig on a
 * background task, so the REST call stays off the caller's thread. Failures are routed to the
 * default uncaught exception handler rather than returned.
 */
package de.ixtero.umweltinfo.net;

import android.content.Context;

import de.ixtero.umweltinfo.database.LocationConfig;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Use this class to manage location search result loading via REST interface<br/>
 * - calls in new thread to avoid network exception
 * - @param callback passing @interface ProcessLocationSearchCallback
 * - @param location passing location object already existing in app
 */
public final class ProcessLocationSearchManager_
    extends ProcessLocationSearchManager
{

    private static ProcessLocationSearchManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ProcessLocationSearchManager_(Context context) {
        context_ = context;
    }

    private ProcessLocationSearchManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Builds the singleton on first use from the application context. The view notifier is cleared
     * and then restored, so setup is not bound to a view that is being built.
     */
    public static ProcessLocationSearchManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ProcessLocationSearchManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

    @Override
    public void loadProcessLocationResults(final ProcessLocationSearchCallback callback, final LocationConfig location) {
        // The task captures the location object by reference and reads it later on another thread,
        // so changes made to it after this call may be seen by the load.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ProcessLocationSearchManager_.super.loadProcessLocationResults(callback, location);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        });
    }

}
