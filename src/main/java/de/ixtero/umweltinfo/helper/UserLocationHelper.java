/*
 * Helpers around device location: checking that a location provider is switched on, opening the
 * system location settings, and driving fused location updates through a GoogleApiClient. The
 * expected order is buildGoogleApiClient, then, once the client reports itself connected,
 * createLocationRequest and startLocationUpdates with a listener, and finally stopLocationUpdates
 * with the same listener. The update methods return quietly when the client is null or not
 * connected, so calls made too early do nothing rather than fail.
 */
package de.ixtero.umweltinfo.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class UserLocationHelper {

    /**
     * prüfe ob GPS oder Netzwerkortung verfügbar ist
     *
     * @param context application context
     * @return true, if GPS or network location enabled
     */
    public static boolean checkGps(Context context) {
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // An exception from either provider query counts as that provider being off, so one
        // failing check does not hide the result of the other.
        try {
            gps_enabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            network_enabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }
        return gps_enabled || network_enabled;
    }

    /**
     * Öffne Dialog für Einstellung der GPS / WIFI Suche
     *
     * @param context application context
     */
    public static void openLocationSettings(Context context) {
        // The cast needs an Activity context; any other Context type throws ClassCastException.
        // Request code 1 is what the activity receives in onActivityResult after the user leaves
        // the settings screen.
        Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ((Activity) context).startActivityForResult(gpsOptionsIntent, 1);
    }


    /**
     * Erzeuge Google API Client für Location Services
     *
     * @param context context
     * @return GoogleApiClient
     */
    synchronized public static GoogleApiClient buildGoogleApiClient(Context context, GoogleApiClient.ConnectionCallbacks conectionCallback, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(conectionCallback)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addApi(LocationServices.API)
                .build();
        // connect() returns before the connection exists, and isConnected() stays false until the
        // connection callback fires, so createLocationRequest returns null when it is called
        // straight after this method.
        googleApiClient.connect();

        return googleApiClient;
    }

    /**
     * Festlegen Location Requeset für mögliche Positionsstandorte
     *
     * @return LocationRequest, or null if the client is not connected
     */
    public static LocationRequest createLocationRequest(GoogleApiClient googleApiClient) {
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return null;
        }
        LocationRequest requestLocation = LocationRequest.create();
        // Asks for an update every 10 s, accepts them no faster than every 5 s, and requests high
        // accuracy.
        requestLocation.setInterval(10000);
        requestLocation.setFastestInterval(5000);
        requestLocation.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return requestLocation;
    }

    /**
     * aktualisiere Georequest Daten
     *
     * @param requestLocation
     */
    public static void startLocationUpdates(Context applicationContext, GoogleApiClient googleApiClient, LocationRequest requestLocation, LocationListener locationCallback) {
        // Both coarse and fine location permissions must be granted; with either one missing the
        // call does nothing, so the caller has to obtain the permissions first.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            if (googleApiClient == null || !googleApiClient.isConnected() || requestLocation == null) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient, requestLocation, locationCallback);
        }
    }

    /**
     * Stopp Request für Positionsupdates
     */
    public static void stopLocationUpdates(GoogleApiClient googleApiClient, LocationListener locationCallback) {
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return;
        }
        // Only updates registered with this same listener instance in startLocationUpdates are
        // removed.
        LocationServices.FusedLocationApi.removeLocationUpdates(
                googleApiClient, locationCallback);
    }
}
