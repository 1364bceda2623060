/*
 * Applies a weather result for one place to the fragment's place list and refreshes its adapters.
 * Kind 0 treats the data as CurrentWeather, and any other kind as ForecastWeather. A result is
 * applied only when it carries data and its status is SUCCESS or LOADING: the first
 * PlaceWithWeather whose place equals this one is updated, and both the weather and editable
 * adapters are told their data changed. The forecast kind also dismisses the host activity's
 * loading indicator once the status is SUCCESS or ERROR.
 */
package app.place;

import androidx.recyclerview.widget.m0_2;

import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.ForecastWeather;
import com.ralretra.weathersunnypro.vo.Place;
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather;

import functions.SuspendFunction1;
import result.ResultState;
import result.ResultStatus;
import ui.popup.BasePopupActivity;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class WeatherUpdateLambda extends jvm.LambdaBase implements SuspendFunction1 {
    public final int kind;
    public final Place place;
    public final PlaceListFragment fragment;

    public WeatherUpdateLambda(PlaceListFragment placeListFragment, Place place, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = placeListFragment;
        this.place = place;
    }

    public final void onResult(ResultState resultState) {
        ResultStatus loading = ResultStatus.LOADING;
        ResultStatus success = ResultStatus.SUCCESS;

        int kind = this.kind;
        Place place = this.place;
        PlaceListFragment placeListFragment = this.fragment;

        switch (kind) {
            case 0:
                // Null data, or any status other than SUCCESS or LOADING, leaves the list
                // untouched, and for kind 0 nothing else happens.
                if (resultState.data != null) {
                    ResultStatus status = resultState.status;
                    if (status == success || status == loading) {
                        // first entry showing this place
                        Iterator it = placeListFragment.placesWithWeather.iterator();
                        PlaceWithWeather placeWithWeather;
                        do {
                            if (!it.hasNext()) {
                                // The place must already be in placesWithWeather; otherwise the
                                // search runs off the end and throws.
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            placeWithWeather = (PlaceWithWeather) it.next();
                        } while (!jvm.RuntimeChecks.areEqual(placeWithWeather.getPlace(), place));
                        placeWithWeather.setCurrentWeather((CurrentWeather) resultState.data);
                        // Both adapters must be initialized: a null placeWithWeatherAdapter throws
                        // before the editable adapter is read, and a null editable adapter throws
                        // after the first adapter has already been notified.
                        m0_2 weatherAdapter = placeListFragment.placeWithWeatherAdapter;
                        if (weatherAdapter != null) {
                            weatherAdapter.notifyDataSetChanged();
                            m0_2 editableAdapter = placeListFragment.placeEditableAdapter;
                            if (editableAdapter != null) {
                                editableAdapter.notifyDataSetChanged();
                                return;
                            }
                            jvm.RuntimeChecks.throwUninitializedProperty("placeEditableAdapter");
                            throw null;
                        }
                        jvm.RuntimeChecks.throwUninitializedProperty("placeWithWeatherAdapter");
                        throw null;
                    }
                    return;
                }
                return;

            default:
                Object forecastWeather = resultState.data;
                ResultStatus status = resultState.status;
                // The same rule as kind 0: data must be present and the status SUCCESS or LOADING.
                if (forecastWeather != null && (status == success || status == loading)) {
                    // first entry showing this place
                    Iterator it = placeListFragment.placesWithWeather.iterator();
                    PlaceWithWeather placeWithWeather;
                    do {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        placeWithWeather = (PlaceWithWeather) it.next();
                    } while (!jvm.RuntimeChecks.areEqual(placeWithWeather.getPlace(), place));

                    placeWithWeather.setForecastWeather((ForecastWeather) resultState.data);
                    m0_2 weatherAdapter = placeListFragment.placeWithWeatherAdapter;
                    if (weatherAdapter == null) {
                        jvm.RuntimeChecks.throwUninitializedProperty("placeWithWeatherAdapter");
                        throw null;
                    }
                    weatherAdapter.notifyDataSetChanged();
                    m0_2 editableAdapter = placeListFragment.placeEditableAdapter;
                    if (editableAdapter == null) {
                        jvm.RuntimeChecks.throwUninitializedProperty("placeEditableAdapter");
                        throw null;
                    }
                    editableAdapter.notifyDataSetChanged();
                }
                // This runs whether or not the list was updated: SUCCESS with data updates and
                // dismisses, ERROR only dismisses, and LOADING updates but keeps the indicator
                // shown. Q() must return a BasePopupActivity, or the cast throws.
                if (status == success || status == ResultStatus.ERROR) {
                    ((BasePopupActivity) placeListFragment.Q()).dismissLoadingIndicator();
                    return;
                }
        }

    }

    @Override
    public final Object invoke(Object input) {
        // Input must be a ResultState; the unit value is returned once the result has been
        // applied.
        onResult((ResultState) input);
        return core.UnitValue.INSTANCE;
    }
}
