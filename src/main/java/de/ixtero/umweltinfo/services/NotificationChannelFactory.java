/*
 * Builds a notification channel from an id, a display name and an importance; the
 * NotificationChannel constructor needs API level 26, which the caller checks first.
 */
package de.ixtero.umweltinfo.services;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public static void init() {
    }

    public static NotificationChannel createChannel(String channelId, CharSequence name, int
            importance) {
        return new NotificationChannel(channelId, name, importance);
    }

}
