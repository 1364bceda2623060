/* Stand-in for Play services' LocationCallback (com.google.android.gms.location). */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
