package app.location;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.weather.db.PreferenceStore;
import kotlin.jvm.functions.Function0;

/**
 * Stores the last known location in preferences and calls onDone, or reports failure when the task
 * yields no location.
 */
public final class LastLocationListener
    implements OnCompleteListener
{
    public LastLocationListener(LocationHelper helper, Function0 locationFailedCallback, Function0 doneCallback)
    {
        locationHelper = helper;
        onLocationFailed = locationFailedCallback;
        onDone = doneCallback;
    }

    public final void onComplete(Task task)
    {
        LocationHelper locationhelper = locationHelper;
        Function0 failed = onLocationFailed;
        Function0 done = onDone;
        // A failed task holds no result (getResult would throw) and counts as no location.
        Location location = task.isSuccessful() ? (Location)task.getResult() : null;
        // A null result means no last location is known; only the failure callback runs then, and
        // onDone is skipped.
        if (location == null)
        {
            locationhelper.notifyLocationFailed(failed);
        } else
        {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Both coordinates are narrowed to float before storing, which keeps about seven
            // significant digits.
            Float lat = Float.valueOf((float)latitude);
            PreferenceStore preferences = locationhelper.preferences;
            preferences.putValue(lat, "last_location_lat_key");
            preferences.putValue(Float.valueOf((float)longitude), "last_location_lng_key");
            done.invoke();
        }
    }

    public final LocationHelper locationHelper;
    public final Function0 onDone;
    public final Function0 onLocationFailed;
}
