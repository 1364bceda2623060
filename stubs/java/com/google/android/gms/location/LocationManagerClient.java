/*
 * Part of the fused-location stand-in (com.google.android.gms.location): the client behind
 * LocationServices.getFusedLocationProviderClient. It hands on Android's LocationManager, whose
 * state a Robolectric test sets through ShadowLocationManager.
 * Last location: the newer of the GPS and network providers' last known locations (null if
 * neither has one). Updates: listens on the GPS and network providers and hands each fix to the
 * callback as a LocationResult, until the request's number of updates is reached.
 * Without location permission the tasks fail with the SecurityException.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class LocationManagerClient implements FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Map<LocationCallback, List<LocationListener>> listeners = new IdentityHashMap<>();

    LocationManagerClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : PROVIDERS) {
                if (!locationManager.getAllProviders().contains(provider)) {
                    continue;
                }
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public synchronized Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeListeners(callback);
        List<LocationListener> registered = new ArrayList<>();
        int[] delivered = {0};
        try {
            for (String provider : PROVIDERS) {
                if (!locationManager.getAllProviders().contains(provider)) {
                    continue;
                }
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        synchronized (LocationManagerClient.this) {
                            if (listeners.get(callback) != registered) {
                                return;
                            }
                            if (++delivered[0] >= request.numUpdates) {
                                removeListeners(callback);
                            }
                        }
                        // Each result holds exactly one fix, whereas Play services may batch
                        // several locations into one LocationResult.
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                // Only the interval reaches LocationManager here; the request's priority and
                // fastest interval are ignored and the minimum distance is fixed at 0, whereas
                // Play services uses the priority to choose its location sources and the fastest
                // interval to cap the update rate.
                locationManager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener,
                        looper != null ? looper : Looper.getMainLooper());
                registered.add(listener);
            }
        } catch (SecurityException e) {
            for (LocationListener listener : registered) {
                locationManager.removeUpdates(listener);
            }
            return Tasks.forException(e);
        }
        listeners.put(callback, registered);
        return Tasks.forResult(null);
    }

    @Override
    public synchronized Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListeners(callback);
        return Tasks.forResult(null);
    }

    private void removeListeners(LocationCallback callback) {
        List<LocationListener> old = listeners.remove(callback);
        if (old != null) {
            for (LocationListener listener : old) {
                locationManager.removeUpdates(listener);
            }
        }
    }
}
