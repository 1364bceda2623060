/*
 * Routes a weather result for one place to that place's entry in the view model. It is built with
 * the view model, the place and a kind, and each invoke casts its input to ResultState, passes it
 * to updateLiveData and returns the unit value.
 */
package app.place;

import androidx.lifecycle.f0_2;

import com.ralretra.weathersunnypro.vo.Place;

import functions.SuspendFunction1;
import result.ResultState;

/**
 * Kind 0 sends results to the place's entry in placeCurrentWeatherMap, and any other kind to its entry
 * in placeForecastMap.
 */
public final class PlaceLiveDataLambda extends jvm.LambdaBase implements SuspendFunction1 {
    public final int kind;
    public final Place place;
    public final WeatherViewModel viewModel;

    public PlaceLiveDataLambda(WeatherViewModel viewModel, Place place, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
        this.place = place;
    }

    public final void updateLiveData(ResultState result) {
        int kind = this.kind;
        Place place = this.place;
        WeatherViewModel viewModel = this.viewModel;

        switch (kind) {
            case 0:
                Object resultStateLiveData = viewModel.placeCurrentWeatherMap.get(place);
                // The map must already hold an entry for this place; a missing entry fails this
                // check and throws before anything is delivered.
                jvm.RuntimeChecks.checkNotNull(resultStateLiveData);
                ((f0_2) resultStateLiveData).l(result);

                break;
            default:
                Object resultStateWeatherLiveData = viewModel.placeForecastMap.get(place);
                // The same rule applies to the forecast map: the place must have been registered
                // there first.
                jvm.RuntimeChecks.checkNotNull(resultStateWeatherLiveData);
                ((f0_2) resultStateWeatherLiveData).l(result);
        }
    }

    @Override
    public final Object invoke(Object input) {
        core.UnitValue unit = core.UnitValue.INSTANCE;
        switch (this.kind) {
            // Both branches do the same work; the kind only takes effect inside updateLiveData.
            case 0:
                updateLiveData((ResultState) input);
                return unit;
            default:
                updateLiveData((ResultState) input);
                return unit;
        }
    }
}
