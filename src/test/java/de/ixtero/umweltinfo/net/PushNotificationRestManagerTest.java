package de.ixtero.umweltinfo.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.net.rest.data2.push.PushLocation;
import de.ixtero.umweltinfo.net.rest.data2.push.Warning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import appservice.AppService;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationRestManagerTest {

    @Test
    public void sendsConfigurationOfAllPlacesForRegid() throws Exception {
        Host.startAppService();
        Context context = RuntimeEnvironment.getApplication();
        List<PushLocation> pushLocations = new ArrayList<>();
        for (LocationConfig place : SearchManagersTest.storePlaces(SearchManagersTest.MUENCHEN, SearchManagersTest.NUERNBERG)) {
            PushLocation pushLocation = new PushLocation(place);
            pushLocation.setWarnings(Collections.singletonList(new Warning("gg", 2, 1)));
            pushLocations.add(pushLocation);
        }
        PushNotificationRestManager manager = PushNotificationRestManager.getInstance();

        manager.sendPushNotificationConfig(context, "regid-push-test", pushLocations, PushNotificationRestManager.ACTION_SET);
        JsonObject config = awaitConfig(PushNotificationRestManager.ACTION_SET);
        JsonArray locations = config.getAsJsonArray("locations");
        assertEquals(2, locations.size());
        assertEquals("809162000", locations.get(0).getAsJsonObject().get("wzId").getAsString());
        assertEquals("Nürnberg", locations.get(1).getAsJsonObject().get("wzName").getAsString());
        JsonObject warning = locations.get(1).getAsJsonObject().getAsJsonArray("warnings").get(0).getAsJsonObject();
        assertEquals("gg", warning.get("typegroup").getAsString());
        assertEquals(2, warning.get("warnstufe").getAsInt());
        assertEquals(1, warning.get("vorabinfo").getAsInt());

        manager.sendPushNotificationConfig(context, "regid-push-test", pushLocations, PushNotificationRestManager.ACTION_REMOVE);
        assertEquals(2, awaitConfig(PushNotificationRestManager.ACTION_REMOVE).getAsJsonArray("locations").size());
    }

    private static JsonObject awaitConfig(String action) {
        Host.waitFor(() -> {
            JsonObject config = AppService.getNotificationConfig("regid-push-test");
            return config != null && action.equals(config.get("action").getAsString());
        });
        return AppService.getNotificationConfig("regid-push-test");
    }
}
