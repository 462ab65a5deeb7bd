// Stand-in for Google Play services' FusedLocationProviderApi (play-services-location): the real
// one asks the Play services app, which does not exist here. This one hands on to Android's
// LocationManager: the newest last known fix of the enabled providers, and updates from GPS for
// high accuracy (else from the network provider), delivered on the main thread.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> mListeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    private static LocationManager getLocationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * @return the newest last known fix of the enabled providers, or null if there is none
     */
    @SuppressLint("MissingPermission")
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager locationManager = getLocationManager(client);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @SuppressLint("MissingPermission")
    public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                    LocationListener listener) {
        LocationManager locationManager = getLocationManager(client);
        removeLocationUpdates(client, listener);

        List<String> enabled = locationManager.getProviders(true);
        String provider;
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                && enabled.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (enabled.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            provider = LocationManager.GPS_PROVIDER;
        }

        android.location.LocationListener androidListener = listener::onLocationChanged;
        mListeners.put(listener, androidListener);
        locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, androidListener,
                Looper.getMainLooper());
    }

    public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener androidListener = mListeners.remove(listener);
        if (androidListener != null) {
            getLocationManager(client).removeUpdates(androidListener);
        }
    }
}
