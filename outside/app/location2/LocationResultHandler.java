/*
 * Handles a result delivered to a LocationTarget, and kind chooses the branch. Kind 0, built from
 * a LocationCallbackStub, marks the stub's holder unregistered and unregisters its listener key.
 * Kind 1, built with a LocationResult, cancels the location timeout and decides whether the newest
 * location moved 5 km or more from the stored one. It then stores that location, tells the
 * target's listener and unregisters the helper's location callback. Other kinds do nothing.
 */
package app.location2;

import android.location.Location;
import android.os.CountDownTimer;

import api.ApiClient;
import app.location.LocationHelper;
import app.location.LocationTarget;
import app.weather.db.PreferenceStore;
import checks.Checks;
import nullcheck.NullChecks;
import parcel.ParcelableBase;
import tasks.SharedCallbacks;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultHandler implements com.google.android.gms.common.api.internal.l_2 {
    public final int kind;
    public final Object target;

    /**
     * The caller picks kind. For kind 1 the target must be a LocationResult, or the cast in a
     * throws.
     */
    public LocationResultHandler(ParcelableBase locationResult, int kind) {
        this.kind = kind;
        this.target = locationResult;
    }

    public final void a(Object obj) {
        switch (kind) {
            case 0:
                LocationTarget unregisterTarget = (LocationTarget) obj;

                LocationCallbackStub stub = (LocationCallbackStub) this.target;

                LocationListenerHolder holder = stub.holder;

                com.google.android.gms.common.api.internal.k_2 listenerKey;
                // Same monitor as LocationListenerHolder.f, so clearing the flag and reading the
                // key cannot interleave with its own read of them.
                synchronized (holder) {
                    holder.registered = false;
                    listenerKey = ((com.google.android.gms.common.api.internal.m_2) holder.value).c;
                }
                // A null key skips unregistering.
                if (listenerKey != null) {
                    ((LocationClient) holder.owner).unregisterListener(listenerKey, 2441);
                }
                return;
            case 1:
                LocationTarget locationTarget = (LocationTarget) obj;
                LocationResult locationResult = (LocationResult) this.target;
                NullChecks.checkParameter(locationResult, "locationResult");
                LocationHelper helper = locationTarget.locationHelper;
                CountDownTimer timer = helper.locationTimeout;
                // A null timer throws instead of handling the result.
                if (timer != null) {
                    timer.cancel();

                    // movedFar stays true when the list is empty, when no location was stored,
                    // or when the new fix is 5 km or more away.
                    boolean movedFar = true;
                    List<Location> items = locationResult.a;
                    NullChecks.checkExpressionValue(items, "getLocations(...)");
                    if (!items.isEmpty()) {
                        Location last = null;
                        if (!(items.size() == 0)) {
                            int size = items.size();
                            last = items.get(size - 1);
                        }
                        // Returning here skips the listener and the unregister call.
                        if (last == null) {
                            return;
                        }
                        PreferenceStore store = helper.preferences;
                        // A stored coordinate of 1000 in either field skips the distance check,
                        // which leaves movedFar true.
                        if (store.getLastLocationLng() != 1000.00) {
                            if (store.getLastLocationLat() != 1000.00) {
                                // great-circle distance in km between the stored and the new location
                                double storedLat = store.getLastLocationLat();
                                double storedLng = store.getLastLocationLng();
                                double newLat = last.getLatitude();
                                double newLng = last.getLongitude();
                                // Pi over 180, which converts degrees to radians.
                                double radiansPerDegree = 0.017453292519943295;
                                double cosDeltaLat = Math.cos((newLat - storedLat) * radiansPerDegree);
                                double a = 0.5 - cosDeltaLat / 2;
                                double cosStoredLat = Math.cos(storedLat * radiansPerDegree);
                                double cosLatProduct = Math.cos(newLat * radiansPerDegree) * cosStoredLat;
                                double cosDeltaLng = Math.cos((newLng - storedLng) * radiansPerDegree);
                                double b = cosLatProduct * (1 - cosDeltaLng) / 2;
                                // This is the haversine form, and 12742 is twice a 6371 km Earth
                                // radius. For example, stored (0, 0) and new (0, 0.045) give b of
                                // about 1.54e-7, a square root of about 3.93e-4 and a distance of
                                // about 5.004 km, so movedFar is true. A shift of 0.04 degrees
                                // gives about 4.45 km, so movedFar is false.
                                double kmDist = 12742 * Math.asin(Math.sqrt(a + b));

                                if (kmDist < 5.0) {
                                    movedFar = false;
                                } else {
                                    movedFar = true;
                                }
                            }
                        }
                        double latitude = last.getLatitude();
                        double longitude = last.getLongitude();

                        // The new location is stored at any distance, so the next result compares
                        // against it.
                        store.putFloat((float) latitude, "last_location_lat_key");
                        store.putFloat((float) longitude, "last_location_lng_key");
                    }
                    // Also reached for an empty list, which reports true and stores nothing.
                    locationTarget.listener.invoke(movedFar);
                    LocationTarget locationCallback = helper.locationCallback;
                    if (locationCallback == null) {
                        NullChecks.throwUninitialized("locationCallback");
                        throw null;
                    }
                    // getClass() throws NullPointerException if the client is null.
                    ApiClient apiClient = (LocationClient) helper.fusedClient;
                    apiClient.getClass();
                    String simpleName = LocationTarget.class.getSimpleName();
                    Checks.requireNotEmpty("Listener type must not be empty", simpleName);
                    // Unregisters the helper's callback, keyed by that callback and the simple
                    // name of LocationTarget. DirectExecutor runs the continuation inline.
                    apiClient.unregisterListener(new com.google.android.gms.common.api.internal.k_2(locationCallback, simpleName), 2418).continueWith(
                            DirectExecutor.INSTANCE, SharedCallbacks.CONTINUATION);
                    return;
                } else {
                    NullChecks.throwUninitialized("timer");
                    throw null;
                }
            default:
                // Other kinds only cast the argument and return.
                LocationTarget ignored = (LocationTarget) obj;
                return;
        }
    }

    public LocationResultHandler(LocationCallbackStub stub) {
        this.kind = 0;
        this.target = stub;
    }
}
