/*
 * Robolectric tests of the push-notification settings screen. setUp starts the service, stores one
 * place, reads the messaging token and opens the push screen through its button in
 * SettingsSplitActivity. Each test turns push on or off through answerDialog, then changes warning
 * rows. It checks either the stored preferences or what the service holds for the token after the
 * activity is paused (sentWarnings). The fields set in setUp are shared by every test and helper,
 * so answerDialog and row only work once the fragment has been looked up.
 */
package de.ixtero.umweltinfo.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import appservice.AppService;
import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.InfoWarninMaxLevels;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;
import de.ixtero.umweltinfo.widgets.PushWarningItem;
import de.ixtero.umweltinfo.widgets.PushWarningItem_;

@RunWith(RobolectricTestRunner.class)
public class SettingsPushFragmentTest {

    private Application app;
    private ActivityController<SettingsSplitActivity> controller;
    private SettingsPushFragment fragment;
    private String token;

    @Before
    public void setUp() throws Exception {
        Host.startAppService();
        app = RuntimeEnvironment.getApplication();
        Host.store(new LocationConfig("809564000", "Nürnberg", "Stadt Nürnberg, Mittelfranken", 49.4539, 11.0775, 0));
        // The token is the key under which sentWarnings later asks the service for the
        // configuration this device sent.
        token = FirebaseMessaging.getInstance().getToken().getResult();

        // setup() takes the activity through create, start and resume; the push screen only
        // becomes the content fragment after the button click has been processed on the main
        // looper.
        controller = Robolectric.buildActivity(SettingsSplitActivity.class).setup();
        controller.get().findViewById(R.id.pushNotifyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SettingsPushFragment) controller.get().getContentFragment();
    }

    @Test
    public void pushSettingsAreSentWhenLeft() {
        // With the permission already granted, confirming the dialog turns push on without a
        // permission request, unlike the declined test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answerDialog(true);
        assertTrue(PushNotificationPrefStore.loadPushEnabled(app));

        // These clicks produce the asserted result: the hurricane entry ends at level 3, and the
        // lake entry at level 2 with pre-info 0 after the pre-info switch is toggled.
        row(R.id.warnHeavystormSetting).getWarnButtonInc().performClick();
        PushWarningItem lake = row(R.id.warnWindstormSetting);
        lake.getWarnButtonInc().performClick();
        // The increment button is disabled after one click. The following click must leave the
        // lake level at the 2 asserted below.
        assertFalse(lake.getWarnButtonInc().isEnabled());
        lake.getWarnButtonInc().performClick();
        ((CompoundButton) fragment.getView().findViewById(R.id.preInfoSwitch)).performClick();

        // Pausing the activity is what sends the settings, so the service must report the action
        // "set".
        Map<String, int[]> warnings = sentWarnings("set");
        assertEquals(3, warnings.get(InfoWarninMaxLevels.WIND_STORM_HURRICANE.code())[0]);
        assertEquals(2, warnings.get(InfoWarninMaxLevels.WIND_STORM_LAKE.code())[0]);
        assertEquals(0, warnings.get(InfoWarninMaxLevels.WIND_STORM_LAKE.code())[1]);
    }

    @Test
    public void declinedDialogOrPermissionLeavesPushOff() {
        // Declining the dialog must leave push stored as off and keep the warning rows disabled.
        answerDialog(false);
        assertFalse(PushNotificationPrefStore.loadPushEnabled(app));
        assertFalse(row(R.id.warnHeavystormSetting).isEnabled());

        answerDialog(true);
        // The denial is fed back with the request code the activity actually used, so the
        // fragment's permission handler treats it as its own request.
        int requestCode = shadowOf(controller.get()).getLastRequestedPermission().requestCode;
        controller.get().onRequestPermissionsResult(requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        // Idling lets the permission result reach the fragment before the switch state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CompoundButton) fragment.getView().findViewById(R.id.pushEnableSwitch)).isChecked());
        assertFalse(PushNotificationPrefStore.loadPushEnabled(app));
        // The returned map is not needed; the assertions inside sentWarnings check that leaving
        // now sends "remove".
        sentWarnings("remove");
    }

    @Test
    public void allRowSetsEveryTypeWithinItsMaximum() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answerDialog(true);

        // A single click on the all row raises every type only up to its own maximum: ALL_WEATHER
        // and GLAZE_ICE reach 2, HEAT 1, and HIGH_OZON stays 0.
        row(R.id.warnAllSetting).getWarnButtonInc().performClick();

        assertEquals(2, PushNotificationPrefStore.loadPushWarningState(app, InfoWarninMaxLevels.ALL_WEATHER.code()));
        assertEquals(2, PushNotificationPrefStore.loadPushWarningState(app, InfoWarninMaxLevels.GLAZE_ICE.code()));
        assertEquals(1, PushNotificationPrefStore.loadPushWarningState(app, InfoWarninMaxLevels.HEAT.code()));
        assertEquals(0, PushNotificationPrefStore.loadPushWarningState(app, InfoWarninMaxLevels.HIGH_OZON.code()));
        assertEquals("2", ((TextView) row(R.id.warnHotSetting).findViewById(R.id.warnButtonStat)).getText().toString());
    }

    @Test
    public void generatedWarningRowHoldsItsLayoutOnce() {
        // Equal child counts show that the generated PushWarningItem_ does not inflate its layout
        // a second time on top of the plain constructor.
        assertEquals(new PushWarningItem(app, null).getChildCount(),
                PushWarningItem_.build(app, Robolectric.buildAttributeSet().build()).getChildCount());
    }

    /** Switches push on and answers the confirmation dialog. */
    private void answerDialog(boolean confirm) {
        ((CompoundButton) fragment.getView().findViewById(R.id.pushEnableSwitch)).performClick();
        // Idling lets the switch click show the dialog before ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title check makes sure the button pressed belongs to the push confirmation and not
        // to some other dialog.
        assertEquals(app.getString(R.string.dialog_push_notification_enable_title),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // A second idle lets the dialog's button handler finish before callers read preferences or
        // the switch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PushWarningItem row(int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * Leaves the settings and returns what the service kept for the one place: typegroup to
     * {warnstufe, vorabinfo}.
     */
    private Map<String, int[]> sentWarnings(String action) {
        // Pausing triggers the send. The service receives it asynchronously, so the lookup is
        // repeated until a configuration exists for the token.
        controller.pause();
        Host.waitFor(() -> AppService.getNotificationConfig(token) != null);
        JsonObject config = AppService.getNotificationConfig(token);
        assertEquals(action, config.get("action").getAsString());
        JsonArray locations = config.getAsJsonArray("locations");
        // setUp stored exactly one place, so exactly one location is expected.
        assertEquals(1, locations.size());
        Map<String, int[]> warnings = new HashMap<>();
        // A typegroup that appears twice keeps only its last pair in the map.
        for (JsonElement w : locations.get(0).getAsJsonObject().getAsJsonArray("warnings")) {
            JsonObject warning = w.getAsJsonObject();
            warnings.put(warning.get("typegroup").getAsString(),
                    new int[]{warning.get("warnstufe").getAsInt(), warning.get("vorabinfo").getAsInt()});
        }
        return warnings;
    }
}
