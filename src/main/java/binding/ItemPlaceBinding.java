package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
}
