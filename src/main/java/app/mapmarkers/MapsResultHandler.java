/*
 * One-argument callback for MapsActivity results, with the branch chosen by index at construction.
 * Index 0 takes a possibly null Location and sets currentLatLng, falling back to the saved
 * preference coordinates when it is null. Index 1 takes the resolved location name, stores it (or
 * "Unknown location" when empty), offers a search popup for a non-empty name, then calls
 * onLocationNameLoaded. Any other index takes the place list, makes slots in markers, and adds
 * each place to placesWithWeather and the view model. It then observes each place's weather with a
 * PlaceMarkerObserver that knows the place's position.
 */
package app.mapmarkers;

import android.location.Location;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import com.ralretra.weathersunnypro.ui.map.PlaceMarkerObserver;

import com.google.android.gms.maps.model.LatLng;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.vo.Place;
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import app.events.DensityUtils;
import app.place.WeatherViewModel;
import com.ralretra.weathersunnypro.ui.map.MapPointSearch;
import binding.MainScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class MapsResultHandler extends Lambda implements Function1 {

    public final int index;

    public final MapsActivity activity;

    public MapsResultHandler(MapsActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                // Falls back to the saved coordinates when no location is available
                Location location = (Location) value;
                // currentLatLng is what ShopNavigationAction index 4 moves the camera to.
                activity.currentLatLng = location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : new LatLng(activity.getAppSharedPreferences().getLatitude(), activity.getAppSharedPreferences().getLongitude());
                return unit;

            case 1:
                // Stores the resolved location name and offers to search for it
                String name = (String) value;
                // A null name throws here; only the empty string takes the fallback path.
                Intrinsics.checkNotNull(name);
                if (name.length() > 0) {
                    activity.locationName = name;
                    MainScreenBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FragmentContainerView map = (FragmentContainerView) binding.textSix;
                    Intrinsics.checkNotNullExpressionValue(map, "map");
                    String cancelLabel = activity.getString(R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(...)");
                    String searchLabel = activity.getString(R.string.popup_select_button_positive_search_place);
                    Intrinsics.checkNotNullExpressionValue(searchLabel, "getString(...)");
                    // The popup is anchored on the map container view, and MapPointSearch is given
                    // the name together with the activity.
                    activity.showPopup(map, name, "", cancelLabel, searchLabel, new MapPointSearch(name, activity));
                } else {
                    activity.locationName = "Unknown location";
                }
                // Called on both paths, after locationName has been set.
                activity.onLocationNameLoaded();
                return unit;

            default:
                // Adds the places and observes their weather
                ArrayList places = (ArrayList) value;
                Intrinsics.checkNotNull(places);
                // Placeholders are created only when markers is empty, one per place, so each
                // position has a slot. PlaceSelectionFunction skips a slot that is still null.
                if (activity.markers.size() == 0) {
                    int size = places.size();
                    for (int i = 0; i < size; i++) {
                        activity.markers.add(null); // Placeholder for markers
                    }
                }
                // Position of the current place, passed to PlaceMarkerObserver so its result
                // belongs to the same slot in markers.
                int index = 0;
                for (Object item : places) {
                    int nextIndex = index + 1;
                    // index goes negative only after passing Integer.MAX_VALUE, which throws.
                    if (index < 0) {
                        DensityUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Added with both weather fields null. placesWithWeather grows on every call
                    // of this branch, whether or not markers was already filled.
                    activity.placesWithWeather.add(new PlaceWithWeather((Place) item, null, null));
                    WeatherViewModel weatherViewModel = activity.placeViewModel;
                    if (weatherViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("placeViewModel");
                        throw null;
                    }
                    weatherViewModel.addPlace((Place) item);
                    WeatherViewModel weatherViewModel2 = activity.placeViewModel;
                    if (weatherViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("placeViewModel");
                        throw null;
                    }
                    // Looked up only after addPlace. checkNotNull throws if the map has no entry
                    // for this place.
                    Object liveData = weatherViewModel2.getPlaceCurrentWeatherMap().get(item);
                    Intrinsics.checkNotNull(liveData);
                    ((LiveData) liveData).observe(activity, new PlaceMarkerObserver(activity, index, (Place) item));
                    WeatherViewModel weatherViewModel3 = activity.placeViewModel;
                    if (weatherViewModel3 != null) {
                        // The refresh is requested only after the observer is attached, and index
                        // advances only once the place is fully set up.
                        weatherViewModel3.refreshPlaceWeather((Place) item);
                        index = nextIndex;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("placeViewModel");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
