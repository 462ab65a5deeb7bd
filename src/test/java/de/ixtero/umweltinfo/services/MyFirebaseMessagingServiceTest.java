/*
 * Hands data messages to MyFirebaseMessagingService and inspects the notifications recorded by
 * Robolectric's NotificationManager shadow: channel, title, text and the intent a tap starts. A
 * message with a warncell opens MainActivity with its uuid and cell, and one without gets a
 * generic notification. onNewToken must send a "set" configuration only once push is enabled. A
 * new service instance is created before each test.
 */
package de.ixtero.umweltinfo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import appservice.AppService;
import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application app;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void warningMessageOpensMainActivityWithUuidAndCell() {
        // The message's title and alert must become the notification's title and text on the
        // warning channel. Its uuid and warncell must reach the tap intent.
        Notification notification = single(receive("uuid", "2.49.0.1.276.0.DWD.PVW.1", "warncell", "809162000",
                "title", "Unwetterwarnung", "alert", "Orkanböen in München", "typegroup", "wso"));

        assertEquals(MyFirebaseMessagingService.PUSH_CHANNEL_WARNING, notification.getChannelId());
        assertEquals("Unwetterwarnung", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Orkanböen in München", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = tapIntent(notification);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2.49.0.1.276.0.DWD.PVW.1", intent.getStringExtra(MainActivity.NOTIFICATION_UUID));
        assertEquals("809162000", intent.getStringExtra(MainActivity.NOTIFICATION_CELL));
    }

    @Test
    public void messageWithoutWarncellGivesGenericNotification() {
        // Without a warncell, the title falls back to the app name and the text to "Meldung". Both
        // tap extras read "1", even though a uuid "abc" was sent.
        Notification notification = single(receive("uuid", "abc", "title", "Unwetterwarnung", "alert", "Orkan"));

        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Meldung", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("1", tapIntent(notification).getStringExtra(MainActivity.NOTIFICATION_UUID));
        assertEquals("1", tapIntent(notification).getStringExtra(MainActivity.NOTIFICATION_CELL));
    }

    @Test
    public void eachWarningKeepsItsOwnNotificationAndTap() {
        // uuid a arrives twice for München and b once for Fürth. Only two notifications may
        // remain: the one with text "neu" must carry a's uuid and cell, and the other b's, so a
        // repeat replaces its own notification and not b's.
        receive("uuid", "a", "warncell", "809162000", "typegroup", "wso");
        receive("uuid", "b", "warncell", "809563000", "typegroup", "wso");
        List<Notification> shown = receive("uuid", "a", "warncell", "809162000", "typegroup", "wso", "alert", "neu");

        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            boolean a = "neu".equals(notification.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(a ? "a" : "b", tapIntent(notification).getStringExtra(MainActivity.NOTIFICATION_UUID));
            assertEquals(a ? "809162000" : "809563000", tapIntent(notification).getStringExtra(MainActivity.NOTIFICATION_CELL));
        }
    }

    @Test
    public void newTokenIsRegisteredOnlyWhilePushIsOn() throws Exception {
        Host.startAppService();
        Host.store(new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0));

        // This token arrives while push is still off. It is checked only after token-on has
        // arrived.
        service.onNewToken("token-off");
        PushNotificationPrefStore.storePushEnabled(app, true);
        service.onNewToken("token-on");

        Host.waitFor(() -> AppService.getNotificationConfig("token-on") != null);
        JsonObject config = AppService.getNotificationConfig("token-on");
        assertEquals("set", config.get("action").getAsString());
        assertEquals("809162000", config.getAsJsonArray("locations").get(0).getAsJsonObject().get("wzId").getAsString());
        assertNull(AppService.getNotificationConfig("token-off"));
    }

    /** Hands the data message to the service and returns the notifications shown. */
    private List<Notification> receive(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments are read as key/value pairs; an odd count makes keysAndValues[i + 1] go out of
        // bounds.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(bundle));
        // Returns every notification still shown in this test, including earlier ones, which the
        // replacement test relies on.
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static Notification single(List<Notification> shown) {
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static Intent tapIntent(Notification notification) {
        // A PendingIntent can hold several intents; the last one is the activity a tap brings to
        // the top.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }
}
