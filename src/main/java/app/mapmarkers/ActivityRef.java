/*
 * Holds one MapsActivity reference, fixed once constructed.
 */
package app.mapmarkers;

import com.ralretra.weathersunnypro.ui.map.MapsActivity;

public final class ActivityRef {
    public final MapsActivity activity;

    public ActivityRef(MapsActivity activity) {
        this.activity = activity;
    }
}
