/*
 * Holds either a MapsActivity or a MainFragment in ABANDONED, with kind recording which one: 1 for
 * the activity, 0 for the fragment.
 */
package app.airpollution;

import app.location.MapTileLoader;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;

public final class ScreenHolder extends MapTileLoader {

    public final int kind;
    public final Object ABANDONED;

    public ScreenHolder(MapsActivity mapsActivity) {
        this.kind = 1;
        this.ABANDONED = mapsActivity;
    }

    public ScreenHolder(MainFragment mainFragment) {
        this.kind = 0;
        this.ABANDONED = mainFragment;
    }
}
