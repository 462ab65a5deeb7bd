// Stand-in for Google Play services' location LocationListener (play-services-location):
// receives the fixes that FusedLocationApi hands on from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

public interface LocationListener {
    void onLocationChanged(@NonNull Location location);
}
