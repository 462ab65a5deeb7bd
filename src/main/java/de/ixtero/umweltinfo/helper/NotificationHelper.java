/*
 * Handles push setup in two ways. It shows a dialog asking the user to enable push notifications,
 * with button and dismiss listeners supplied by the caller. It also passes a new, non-empty push
 * token to PushNotificationRestManager, which builds and sends the push configuration.
 */
package de.ixtero.umweltinfo.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.net.PushNotificationRestManager;

public class NotificationHelper {

    public static void showNotificationDialog(Context context, DialogInterface.OnClickListener buttonListenerPos, DialogInterface.OnClickListener buttonListenerNeg, DialogInterface.OnDismissListener dismissListener) {
        // Not cancelable, so back or an outside tap cannot close it; only the buttons do, and the
        // dismiss listener still fires afterward.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.dialog_push_notification_enable_title)
                .setMessage(R.string.dialog_push_notification_enable_message)
                .setPositiveButton(R.string.dialog_push_notification_enable_confirm, buttonListenerPos)
                .setNegativeButton(R.string.dialog_push_notification_enable_decline,buttonListenerNeg)
                .setOnDismissListener(dismissListener)
                .create();
        dialog.show();
    }

    public static void registerNotifications(Context context, String newPushToken) {
        try {
            // A null or empty token is skipped silently, with nothing logged.
            if (newPushToken != null && !newPushToken.equalsIgnoreCase("")) {
                PushNotificationRestManager.getInstance().createAndSendPushConfiguration(context, newPushToken);
            }
        } catch (Exception e) {
            // Any exception from building or sending the configuration is logged and swallowed, so
            // callers are never told that registration failed.
            Log.e("NotificationHelper", "Failed to complete token refresh", e);
        }
    }
}
