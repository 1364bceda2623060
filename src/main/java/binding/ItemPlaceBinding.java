package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretra.weathersunnypro.R;

/** View binding of item_place, one row of the place list; PlaceListAdapter builds it. */
public final class ItemPlaceBinding {
    public final ConstraintLayout root;
    public final ImageView ivPlaceWeather;
    public final TextView tvPlaceName;
    public final TextView tvPlaceTemperature;
    public final TextView tvPlaceTime;
    public final TextView tvPlaceWeatherCondition;
    public final TextView tvPlaceWeatherTemperatureRange;

    public ItemPlaceBinding(ConstraintLayout root, ImageView ivPlaceWeather, TextView tvPlaceName,
                            TextView tvPlaceTemperature, TextView tvPlaceTime, TextView tvPlaceWeatherCondition,
                            TextView tvPlaceWeatherTemperatureRange) {
        this.root = root;
        this.ivPlaceWeather = ivPlaceWeather;
        this.tvPlaceName = tvPlaceName;
        this.tvPlaceTemperature = tvPlaceTemperature;
        this.tvPlaceTime = tvPlaceTime;
        this.tvPlaceWeatherCondition = tvPlaceWeatherCondition;
        this.tvPlaceWeatherTemperatureRange = tvPlaceWeatherTemperatureRange;
    }

    /**
     * The weather map's "select location" sheet (layout_select_location_map in activity_maps),
     * which the map's handlers also name ItemPlaceBinding: the dimmed layer and the container that
     * slides up with the place preview. Null in an item_place binding.
     */
    public ConstraintLayout viewSelectLocationMap;
    public View mapContainer;

    public ItemPlaceBinding(ConstraintLayout viewSelectLocationMap, View mapContainer) {
        this(null, null, null, null, null, null, null);
        this.viewSelectLocationMap = viewSelectLocationMap;
        this.mapContainer = mapContainer;
    }

    /** Binds the map's sheet. */
    public static ItemPlaceBinding bind(View root) {
        return new ItemPlaceBinding((ConstraintLayout) root, root.findViewById(R.id.map_container));
    }
}
