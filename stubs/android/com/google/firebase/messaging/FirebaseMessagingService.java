// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (its real client needs Google's servers).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain Service. Nothing delivers messages or tokens on its own; the host (a test or the start
 * example) calls onMessageReceived and onNewToken of the app's subclass.
 */
public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
