/*
 * Shows a splash layout for a minimum time, then opens MainActivity and closes itself. onCreate
 * sets the layout and orientation. onAttachedToWindow calls doOnSplash, which posts finishSplash
 * on a Handler. onDestroy clears that Handler, so a splash that was left early does not start the
 * next screen. getMainIntent builds the start intent and passes on a notification UUID from the
 * incoming intent.
 */
package de.ixtero.umweltinfo.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.ixtero.umweltinfo.R;

/**
 * Begrüßungsbildschirm
 */
public class UmweltAktuellSplash extends Activity {

    /**
     * Log tag, used by checkPlayServices.
     */
    public static final String TAG = UmweltAktuellSplash.class.getSimpleName();

    /**
     * Parameter für Benachrichtigungen
     */
    public static final String NOTIFICATION_UUID = "NOTIFICATION_UUID";
    public static final String NOTIFICATION_DATA = "DATA_NOTIFICATION";

    /**
     * Mindestanzeigedauer des Begrüßungsbildschirms in Millisekunden
     */
    private static final long SPLASH_MILLIS = 1000;

    /**
     * Request-Code für den Fehlerdialog der Google Play-Dienste
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Handler, der den Start der Main Activity verzögert
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View setzen
        setContentView(R.layout.activity_umweltaktuell_splash);

        // Portrait oder Landscape?
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once the window is attached, so the wait is counted from when the layout can be
        // drawn rather than from onCreate.
        doOnSplash();
    }

    private void doOnSplash() {
        // The no-argument Handler uses the Looper of the current thread, here the main thread, so
        // finishSplash runs on the UI thread.
        mHandler = new Handler();
        final long start = System.currentTimeMillis();
        final long end   = System.currentTimeMillis();
        // start and end are read one after the other, so difference is about 0 and the else branch
        // is taken. For example, 0 ms elapsed gives postDelayed with 1000 - 0 = 1000 ms.
        long difference  = end - start;
        if (difference >= SPLASH_MILLIS) {
            mHandler.post(new Runnable() {
                public void run() {
                    finishSplash();
                }
            });
        } else {
            // Restliche Anzeigedauer abwarten
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    finishSplash();
                }
            }, SPLASH_MILLIS - (difference));
        }
    }

    @Override
    protected void onDestroy() {
        // Verlassener Begrüßungsbildschirm startet die Main Activity nicht mehr
        if (mHandler != null) {
            // A null token removes every pending callback and message of this Handler, including
            // the delayed finishSplash.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    protected void finishSplash() {
        // Starte die Main Activity
        startActivity(getMainIntent());
        // Finishing after startActivity takes the splash off the back stack, so Back in the main
        // screen does not return here.
        finish();
    }

    /**
     * Prüfe auf Play-Services
     * falsch - unbrauchbar, richtig - brauchbar
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false. A user-resolvable error shows the Play
        // services dialog with request code 9000; any other error logs and finishes this activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "Dieses Gerät wird nicht unterstützt.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Parameter für main-Activity bereitstellen
     */
    protected Intent getMainIntent() {
        // starte main activity
        final Intent mainIntent = new Intent(this, MainActivity.class);
        // Marks the start of the main screen as coming from the splash; the key is used as
        // spelled.
        mainIntent.putExtra("FROM_SPLASH_PARAMTER", true);

        // UUID der Benachrichtigung weiterreichen
        String uuid = getIntent().getStringExtra("ldpush_uuid");
        // The UUID is copied only when the incoming intent carries "ldpush_uuid"; otherwise the
        // main intent has no NOTIFICATION_UUID extra.
        if(uuid != null) {
            mainIntent.putExtra(NOTIFICATION_UUID, uuid);
        }

        return mainIntent;
    }

}
