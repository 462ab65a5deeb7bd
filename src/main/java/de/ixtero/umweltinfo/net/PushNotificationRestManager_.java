/*
 * Keeps one PushNotificationRestManager and runs its two push operations on background tasks. One
 * sends a push configuration for a token and a list of locations; the other builds and then sends
 * a configuration for a new token. Both wrap the inherited methods unchanged, and the caller gets
 * control back before any request is made. Exceptions go to the default uncaught exception
 * handler.
 */
package de.ixtero.umweltinfo.net;

import android.content.Context;

import de.ixtero.umweltinfo.net.rest.data2.push.PushLocation;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Use this class to manage location push notifications<br/>
 * - calls in new thread to avoid network exception
 * - @param tokenId passing token id for notification
 * - @param List<PushLocation> list of locations for push notifications
 * - @param action type of action
 * - @param context ROOT context
 */
public final class PushNotificationRestManager_
    extends PushNotificationRestManager
{

    private static PushNotificationRestManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private PushNotificationRestManager_(Context context) {
        context_ = context;
    }

    private PushNotificationRestManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Creates a lazy singleton on the application context. The view notifier is cleared during
     * setup and put back afterwards.
     */
    public static PushNotificationRestManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PushNotificationRestManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

    @Override
    public void sendPushNotificationConfig(final Context context, final String tokenId, final List<PushLocation> pushLocationList, final String action) {
        // The caller's context, token, list and action are captured as given and used later on the
        // background thread. The list is not copied here, so changes to it can reach the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    PushNotificationRestManager_.super.sendPushNotificationConfig(context, tokenId, pushLocationList, action);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        });
    }

    @Override
    public void createAndSendPushConfiguration(final Context context, final String newToken) {
        // Uses the same background pattern for the new token. Nothing is returned, and a failure
        // surfaces only through the uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    PushNotificationRestManager_.super.createAndSendPushConfiguration(context, newToken);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        });
    }

}
