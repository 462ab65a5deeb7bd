/*
 * Receives a push-configuration result as network state and id; isDestroyed reports teardown.
 */
package de.ixtero.umweltinfo.net;

public interface ConfigurePushNotificationCallback {
    void onConfigurePushNotificationRestResults(int networkState, String infoId);
    boolean isDestroyed();
}
