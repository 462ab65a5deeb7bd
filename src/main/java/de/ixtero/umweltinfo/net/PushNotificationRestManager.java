package de.ixtero.umweltinfo.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;
import de.ixtero.umweltinfo.helper.RestClientHelper;
import de.ixtero.umweltinfo.net.rest.data2.push.PushLocation;
import de.ixtero.umweltinfo.net.rest.data2.push.Warning;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Klasse zur Registrierung und Deregistrierung des Endgeräts
 * beim Push-Notification-Service.
 *
 */
@SuppressWarnings("SpellCheckingInspection")
public class PushNotificationRestManager {

    /**
     * Log tag used by every message from this class, including work run on the executor thread.
     */
    private static final String TAG = "PushNotificationManager";
    /**
     * Created lazily by getInstance and kept for the life of the process, together with its
     * executor.
     */
    private static PushNotificationRestManager instance = null;
    /**
     * One worker thread runs queued tasks one at a time in submission order, so config builds and
     * sends never overlap.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Sent as the "action" query parameter. It is chosen when the push-enabled preference is off.
     */
    public static final String ACTION_REMOVE = "remove";
    /**
     * Sent as the "action" query parameter. It is chosen when the push-enabled preference is on.
     */
    public static final String ACTION_SET = "set";

    // keine Netzverbindung (oder deaktiviert)
    public static final int NETWORK_NOT_AVAILABLE = 0;
    // Netzverbindung OK
    public static final int NETWORK_AVAILABLE = 1;
    public static final int NETWORK_MISC = 2;
    public static final int NETWORK_SERVICE_NOT_AVAILABLE = 3;

    /**
     * Holen der aktuellen Instanz dieser Klasse.
     *
     * @return Instanz
     */
    public static synchronized PushNotificationRestManager getInstance() {
        // The synchronized method makes this check and the assignment atomic, so concurrent first
        // calls still get one instance.
        if (PushNotificationRestManager.instance == null) {
            PushNotificationRestManager.instance = new PushNotificationRestManager();
        }
        return PushNotificationRestManager.instance;
    }

    /**
     * Wird verwendet um Push-Konfiguration an den Notification-Service zu senden.
     * @param context Aufrufer-Context.
     * @param gcmToken GcmToken welches in der URL Verwendung findet.
     * @param pushLocationList Liste mit allen wichtigen Parameter für Markierung und Benachrichtigung.
     * @param action Definiert 'set' oder 'remove' der Konfiguration.
     */
    public void sendPushNotificationConfig(final Context context,
                                           final String gcmToken,
                                           final List<PushLocation> pushLocationList,
                                           final String action) {
        // This returns at once and the request runs on the executor. The caller gets no result and
        // no failure signal.
        executor.execute(() -> {
            try {
                // The token goes into the "regid" query parameter and the location list becomes
                // the request body.
                boolean sent = RestClientHelper.getRestPostClientWithApiKey()
                        .configurePushNotifications(pushLocationList, action, gcmToken)
                        .execute().isSuccessful();

                // Retrofit's execute() throws only on transport errors, so the HTTP status is
                // checked here.
                if (sent) {
                    Log.d(TAG, "Push config sent successfully for action: " + action);
                } else {
                    Log.e(TAG, "Failed to send push config: HTTP error status.");
                }
            } catch (IOException e) {
                // Nothing is retried. The configuration stays unsent until the next call.
                Log.e(TAG, "Failed to send push config: Miscellaneous error.", e);
            }
        });
    }

    /**
     * Prüft, ob eine Netzverbindung besteht oder gerade aufgebaut wird.
     *
     * @return null ohne Context, sonst der Verbindungsstatus
     */
    private Boolean checkNetworkState(Context context) {
        // Returns null rather than false without a context. Unboxing the result into a boolean
        // would throw here.
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If no connectivity service is available, this counts as no connection.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting already counts as available.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Erstellt die Warnlevel, den allgemeinen Eintrag für das Vorwarnen,
     * die Liste mit mehreren Locations und den Regid-Key und sendet alle in einem Empfang.
     */
    public void createAndSendPushConfiguration(final Context context,
                                               final String newToken) {
        // Preferences and locations are read on the executor thread, not on the caller's thread.
        executor.execute(() -> {
            // Pushkonfiguration aus den Shared Preferences laden...
            Map<String, ?> allWarnings = PushNotificationPrefStore.loadAllPushWarning(context);
            boolean preEnabled = PushNotificationPrefStore.loadPushPreWarning(context);
            final boolean enabled = PushNotificationPrefStore.loadPushEnabled(context);

            // Warnings Objekte pro Warntyp erstellen und in der Liste speichern
            final List<Warning> pushWarningLevelList = new ArrayList<>();
            // Only Integer values become warnings. Entries of any other type are skipped.
            for (String k : allWarnings.keySet()) {
                Object obj = allWarnings.get(k);
                if (obj instanceof Integer) {
                    // The stored level is sent one higher, for example stored 0 becomes 1. The
                    // pre-warning flag is global, so every type gets the same 1 or 0.
                    Warning w = new Warning(k, (Integer) allWarnings.get(k) + 1, preEnabled ? 1 : 0);
                    pushWarningLevelList.add(w);
                }
            }

            // The same Warning instances are shared across the lists of every location, not copied
            // per location.
            LocationConfigHelper.getAllLocations(context, new LocationConfigHelper.LocationListCallback() {
                @Override
                public void databaseResult(List<LocationConfig> allLocations) {
                    // Erstelle den zu speichernden PushLocation-Container ...
                    final List<PushLocation> pushLocationList = new ArrayList<>();
                    for (LocationConfig loc : allLocations) {
                        PushLocation pushLoc = new PushLocation(loc);
                        List<Warning> listWarnings = new ArrayList<>();
                        // A type is attached only if the location maps it to true. A missing key
                        // counts as not wanted.
                        for (Warning w : pushWarningLevelList) {
                            if (loc.getWarnings().containsKey(w.getTypegroup()) &&
                                    loc.getWarnings().get(w.getTypegroup())) {
                                // dieser Warntyp wird für diesen Ort gewünscht...
                                listWarnings.add(w);
                            }
                        }
                        // A location with no wanted types is still sent, with an empty warning
                        // list.
                        pushLoc.setWarnings(listWarnings);
                        pushLocationList.add(pushLoc);
                    }

                    // With no token passed in, the current FCM token is fetched asynchronously and
                    // the send happens in its listener. Both paths send the full list, even for
                    // remove.
                    if (newToken != null) {
                        // Konfiguration an den Server senden...
                        sendPushNotificationConfig(context, newToken, pushLocationList,
                                enabled ? ACTION_SET : ACTION_REMOVE);
                    } else {
                        // token suchen und senden...
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(task -> {
                                    // If fetching the token fails, nothing is sent and no retry is
                                    // scheduled.
                                    if (!task.isSuccessful()) {
                                        Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                        return;
                                    }

                                    // Get new FCM registration token
                                    final String token = task.getResult();
                                    Log.d(TAG, "Fetched token");

                                    // Konfiguration an den Server senden...
                                    sendPushNotificationConfig(context, token, pushLocationList,
                                            enabled ? ACTION_SET : ACTION_REMOVE);
                                });
                    }
                }
            });
        });
    }

}
