/*
 * Handles the result of a last-location task: a location is stored in preferences and the done
 * callback runs; a failure or a null result is passed to the LocationHelper along with the failure
 * callback.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.weather.db.PreferenceStore;
import kotlin.jvm.functions.Function0;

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
        // A failed task holds no result (getResult would throw) and counts as no location.
        Location location = task.isSuccessful() ? (Location)task.getResult() : null;
        if (location == null)
        {
            // The failure callback is handed to the helper rather than invoked here, and onDone is
            // not called on this path.
            locationHelper.notifyLocationFailed(onLocationFailed);
        } else
        {
            PreferenceStore preferences = locationHelper.preferences;
            // Coordinates are narrowed from double to Float, keeping about seven significant
            // digits, so 51.5073509 is stored as about 51.50735.
            preferences.putValue(Float.valueOf((float)location.getLatitude()), "last_location_lat_key");
            preferences.putValue(Float.valueOf((float)location.getLongitude()), "last_location_lng_key");
            onDone.invoke();
        }
    }

    public final LocationHelper locationHelper;
    public final Function0 onDone;
    public final Function0 onLocationFailed;
}
