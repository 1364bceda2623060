package app.location;

import android.location.Location;
import android.os.CountDownTimer;

import app.weather.db.PreferenceStore;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a location helper together with a listener; both are fixed at construction.
 */
public final class LocationTarget extends LocationCallback
{
    public LocationTarget(LocationHelper helper, Function1<? super Boolean, ?> listener)
    {
        locationHelper = helper;
        this.listener = listener;
    }

    /**
     * Handles one result: cancels the helper's timeout, stores the newest fix as the last location,
     * tells the listener whether it lies 5 km or more from the one stored before (true when none
     * was stored or the result is empty), and then removes the location updates.
     */
    @Override
    public final void onLocationResult(LocationResult result)
    {
        Intrinsics.checkNotNullParameter(result, "locationResult");
        LocationHelper helper = locationHelper;
        CountDownTimer timer = helper.locationTimeout;
        // The pending timer is cancelled before the result is processed.
        if (timer != null) {
            timer.cancel();
        }
        // kmDistance stays true when the list is empty, when no location was stored, or when the
        // new fix is 5 km or more away.
        boolean kmDistance = true;
        List<Location> items = result.getLocations();
        if (!items.isEmpty()) {
            // The newest fix is the last element.
            Location last = items.get(items.size() - 1);
            PreferenceStore store = helper.preferences;
            // 1000 lies outside any real latitude or longitude, so either stored value at 1000
            // skips the distance check.
            if (store.getLastLocationLng() != 1000.00 && store.getLastLocationLat() != 1000.00) {
                // Great-circle (haversine) distance in km; 12742 is twice the 6371 km Earth radius.
                double lastLat = store.getLastLocationLat();
                double lastLng = store.getLastLocationLng();
                double newLat = last.getLatitude();
                double newLng = last.getLongitude();
                double degreesToRadians = 0.017453292519943295;
                double latTerm = 0.5 - Math.cos((newLat - lastLat) * degreesToRadians) / 2;
                double lngTerm = Math.cos(lastLat * degreesToRadians) * Math.cos(newLat * degreesToRadians) * (1 - Math.cos((newLng - lastLng) * degreesToRadians)) / 2;
                double kmDist = 12742 * Math.asin(Math.sqrt(latTerm + lngTerm));
                kmDistance = kmDist >= 5.0;
            }
            // Coordinates are narrowed to float before storing. This fix becomes the reference for
            // the next comparison.
            store.putValue(Float.valueOf((float) last.getLatitude()), "last_location_lat_key");
            store.putValue(Float.valueOf((float) last.getLongitude()), "last_location_lng_key");
        }
        // The listener hears the result before the callback is unregistered.
        listener.invoke(kmDistance);
        helper.getFusedLocationClient().removeLocationUpdates(this);
    }

    public final LocationHelper locationHelper;
    public final Function1<? super Boolean, ?> listener;
}
