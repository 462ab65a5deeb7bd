/*
 * Receives Firebase push messages and turns each one into a system notification that opens
 * MainActivity. The message's data map is converted into a JsonNotification. Its uuid, warncell
 * and typegroup fill the intent extras and the notification tag, with fixed fallbacks when they
 * are missing. It also forwards refreshed tokens to registration, but only while push is enabled
 * in preferences.
 */
package de.ixtero.umweltinfo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.data.notification.JsonNotification;
import de.ixtero.umweltinfo.helper.NotificationHelper;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String WARNING = "warning";
    public static final String PUSH_CHANNEL_WARNING = "PUSH_CHANNEL_WARNING";
    public static final String TAG = "MyFirebaseMessagingService";
    private NotificationManager mNotificationManager;
    private NotificationChannel mChannel;
    private int index = 0;

    @Override
    public void onNewToken(String refreshedToken) {

        // The token is registered only when the stored preference allows push; otherwise it is
        // dropped.
        boolean enablePush = PushNotificationPrefStore.loadPushEnabled(MyFirebaseMessagingService.this);

        Log.d("Blub", "**************++ new token received, isPushEnabled=" + enablePush);

        if (enablePush) {
            sendRegistrationToServer(refreshedToken);
        }
    }

    private void sendRegistrationToServer(String token) {
        NotificationHelper.registerNotifications(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        String content;

        Map<String, String> data = message.getData();

        String title = getString(de.ixtero.umweltinfo.R.string.app_name);

        Gson gson = new Gson();

        // Round-trips the string map through JSON so Gson can fill JsonNotification fields from
        // matching keys.
        JsonNotification notification = gson.fromJson(gson.toJson(data), JsonNotification.class);

        // Fallbacks for a payload without usable ids; with none of them present the tag becomes
        // "typegroup" + "1" = "typegroup1".
        String UUID = "1";
        String CELL = "1";
        String TYPE_GROUP = "typegroup";


        // Title and alert are read only when both uuid and warncell are present; otherwise the app
        // name and "Meldung" are shown.
        if (notification != null && notification.getUuid() != null && notification.getWarncell() != null) {

            title = (notification.getTitle() == null) ? getString(de.ixtero.umweltinfo.R.string.app_name) : notification.getTitle();
            content = notification.getAlert();

            String uuid = notification.getUuid();
            String cell = notification.getWarncell();
            String typegroup = notification.getTypegroup();

            Log.d("NOTIFY_TEST", "Data Payload Title: " + title);

            if (uuid != null) {
                UUID = uuid;
            }

            if (cell != null) {
                CELL = cell;
            }

            if (typegroup != null) {
                TYPE_GROUP = typegroup;
            }

            Log.d("NOTIFY_TEST", "Notification UUID: " + UUID);
            Log.d("NOTIFY_TEST", "Notification CELL: " + CELL);

        } else {
            content = "Meldung";
        }

        Intent resultIntent = new Intent(this, MainActivity.class);

        resultIntent.putExtra("NOTIFICATION_UUID", UUID);
        resultIntent.putExtra("NOTIFICATION_CELL", CELL);
        // The action makes each typegroup+uuid intent distinct, so PendingIntents built with
        // request code 0 and FLAG_UPDATE_CURRENT do not overwrite one another's extras.
        resultIntent.setAction(TYPE_GROUP + UUID);

        // Create the Pending Intent with the back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_IMMUTABLE keeps the intent from being changed by its receiver; the back stack comes
        // from MainActivity's declared parent chain.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );

        // Using typegroup+uuid as the tag means a repeat message for the same warning replaces its
        // notification instead of adding one.
        showNotification(
                TYPE_GROUP + UUID,
                R.drawable.ic_waning_notification,
                R.drawable.ic_app_launcher,
                title,
                (content == null) ? "Meldung" : content,
                resultPendingIntent
        );
    }

    private void showNotification(String tag, int smallIcon, int largeIcon, String title, String content, PendingIntent intent) {

        // On API levels below 26 the channel id is ignored and the priority set below takes effect
        // instead.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), PUSH_CHANNEL_WARNING);

        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setSmallIcon(smallIcon);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), largeIcon));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        mBuilder.setColor(ContextCompat.getColor(this, de.ixtero.umweltinfo.R.color.colorAccent));

        if (intent != null) {
            mBuilder.setContentIntent(intent);
        }

        Notification notification = mBuilder.build();

        notification.defaults |= Notification.DEFAULT_SOUND;
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotificationManager != null) {

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel object is built once per service instance and reused; creating a
                // channel with an existing id leaves its user-set importance unchanged.
                if (mChannel == null) {
                    NotificationChannelFactory.init();
                    mChannel = NotificationChannelFactory.createChannel(PUSH_CHANNEL_WARNING, getString(de.ixtero.umweltinfo.R.string.notification_channel_name_warning), NotificationManager.IMPORTANCE_DEFAULT);
                }
                mNotificationManager.createNotificationChannel(mChannel);
            }

            // The notification id is the tag's hash, so equal tags map to the same slot.
            mNotificationManager.notify(tag.hashCode(), notification);
        }
    }


}
