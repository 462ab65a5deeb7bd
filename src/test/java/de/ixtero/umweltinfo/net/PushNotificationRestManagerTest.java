/*
 * Tests that push configurations reach the app service. Starting MainActivity with push enabled
 * sends a "set" configuration under the Firebase token. createAndSendPushConfiguration turns the
 * stored places and stored preference levels into a warning list for each place.
 * sendPushNotificationConfig posts the given locations for a registration id with either action.
 * Each test stores places through Host and triggers a send. It then polls
 * AppService.getNotificationConfig with Host.waitFor before reading the result.
 */
package de.ixtero.umweltinfo.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import appservice.AppService;
import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;
import de.ixtero.umweltinfo.net.rest.data2.push.PushLocation;
import de.ixtero.umweltinfo.net.rest.data2.push.Warning;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationRestManagerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The app service is started before each test; getNotificationConfig reads what it
        // received.
        Host.startAppService();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void mainActivityStartSendsConfiguration() {
        Host.store(new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0));
        // The first-start flag and the push switch are written before the activity is built, so
        // both are in place when MainActivity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("FIRSTSTART", false).apply();
        PushNotificationPrefStore.storePushEnabled(app, true);

        Robolectric.buildActivity(MainActivity.class).setup();

        // The task's result is read at once, so the token must already be available here. The sent
        // configuration is looked up under it.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        Host.waitFor(() -> AppService.getNotificationConfig(token) != null);
        JsonObject config = AppService.getNotificationConfig(token);
        assertEquals("set", config.get("action").getAsString());
        assertEquals("München", config.getAsJsonArray("locations").get(0).getAsJsonObject().get("wzName").getAsString());
    }

    /**
     * Expected rule, traced from the stored levels weather 2, wso 2, gh 0, hww 3: München has gh
     * switched off and Fürth has wso removed. München therefore gets wso 2+1=3 and hww 3+1=4.
     * Fürth gets gh 0+1=1 and hww 4. Weather appears for neither place, and every sent vorabinfo
     * is 1.
     */
    @Test
    public void onlyStoredLevelsOfTypegroupsThePlaceHasOnAreSentOneHigher() {
        LocationConfig munich = new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0);
        // Switching gh off for München keeps it out of München's list, although a level is stored
        // for it.
        munich.setConfigurationWarning("gh", false);
        Host.store(munich);
        LocationConfig fuerth = new LocationConfig("809563000", "Fürth", "Stadt Fürth, Mittelfranken", 49.4771, 10.9887, 1);
        // Removing wso from Fürth's warnings keeps it out of Fürth's list, although München still
        // gets it.
        fuerth.getWarnings().remove("wso");
        Host.store(fuerth);
        PushNotificationPrefStore.storePushEnabled(app, true);
        PushNotificationPrefStore.storePushDialogShown(app, true);
        PushNotificationPrefStore.storePushWarningState(app, "weather", 2);
        PushNotificationPrefStore.storePushWarningState(app, "wso", 2);
        PushNotificationPrefStore.storePushWarningState(app, "gh", 0);
        PushNotificationPrefStore.storePushWarningState(app, "hww", 3);

        PushNotificationRestManager.getInstance().createAndSendPushConfiguration(app, "rules-token");

        Host.waitFor(() -> AppService.getNotificationConfig("rules-token") != null);
        // The outer TreeMap is keyed by wzId and the inner ones by typegroup. This gives a sorted
        // string, so the comparison does not depend on the order the entries were sent in.
        Map<String, String> sent = new TreeMap<>();
        for (JsonElement location : AppService.getNotificationConfig("rules-token").getAsJsonArray("locations")) {
            Map<String, String> levels = new TreeMap<>();
            for (JsonElement w : location.getAsJsonObject().getAsJsonArray("warnings")) {
                JsonObject warning = w.getAsJsonObject();
                levels.put(warning.get("typegroup").getAsString(),
                        warning.get("warnstufe").getAsInt() + "/" + warning.get("vorabinfo").getAsInt());
            }
            sent.put(location.getAsJsonObject().get("wzId").getAsString(), levels.toString());
        }
        // Each value reads warnstufe/vorabinfo. For example, hww=4/1 is the stored 3 raised by
        // one, with pre-info 1.
        assertEquals("{809162000={hww=4/1, wso=3/1}, 809563000={gh=1/1, hww=4/1}}", sent.toString());
    }

    @Test
    public void sendsConfigurationOfAllPlacesForRegid() {
        List<PushLocation> pushLocations = new ArrayList<>();
        Host.store(SearchManagersTest.MUENCHEN, SearchManagersTest.NUERNBERG);
        // Each place gets a single gg warning at level 2 with pre-info 1. These lists go out
        // exactly as built here.
        for (LocationConfig place : Host.places()) {
            PushLocation pushLocation = new PushLocation(place);
            pushLocation.setWarnings(Collections.singletonList(new Warning("gg", 2, 1)));
            pushLocations.add(pushLocation);
        }
        PushNotificationRestManager manager = PushNotificationRestManager.getInstance();

        manager.sendPushNotificationConfig(app, "regid-push-test", pushLocations, PushNotificationRestManager.ACTION_SET);
        JsonObject config = awaitConfig(PushNotificationRestManager.ACTION_SET);
        JsonArray locations = config.getAsJsonArray("locations");
        assertEquals(2, locations.size());
        // The order of the sent array follows the list built from Host.places().
        assertEquals("809162000", locations.get(0).getAsJsonObject().get("wzId").getAsString());
        assertEquals("Nürnberg", locations.get(1).getAsJsonObject().get("wzName").getAsString());
        JsonObject warning = locations.get(1).getAsJsonObject().getAsJsonArray("warnings").get(0).getAsJsonObject();
        assertEquals("gg", warning.get("typegroup").getAsString());
        // The level arrives as 2, unchanged from the Warning passed in. Only
        // createAndSendPushConfiguration adds one.
        assertEquals(2, warning.get("warnstufe").getAsInt());
        assertEquals(1, warning.get("vorabinfo").getAsInt());

        // The same registration id is used again. awaitConfig waits until the recorded action is
        // ACTION_REMOVE, so the earlier set request cannot be read in its place.
        manager.sendPushNotificationConfig(app, "regid-push-test", pushLocations, PushNotificationRestManager.ACTION_REMOVE);
        assertEquals(2, awaitConfig(PushNotificationRestManager.ACTION_REMOVE).getAsJsonArray("locations").size());
    }

    /**
     * Polls until a configuration for the fixed id "regid-push-test" exists with the given action,
     * then reads it once more. The fixed id ties it to the test above.
     */
    private static JsonObject awaitConfig(String action) {
        Host.waitFor(() -> {
            JsonObject config = AppService.getNotificationConfig("regid-push-test");
            return config != null && action.equals(config.get("action").getAsString());
        });
        return AppService.getNotificationConfig("regid-push-test");
    }
}
