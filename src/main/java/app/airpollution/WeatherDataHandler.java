/*
 * Publishes a load result into the view model. invoke casts its argument to ResultState and calls
 * dispatch. For the three weather kinds, dispatch first recomputes currentTime from the payload's
 * timezone offset, then sets the value on the MediatorLiveData stored under key in the chosen
 * cache. The entry for key must already be in that cache, or checkNotNull throws, and setValue
 * must run on the main thread.
 */
package app.airpollution;

import androidx.lifecycle.MediatorLiveData;

import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.ForecastWeather;
import com.ralretra.weathersunnypro.vo.OneCallDataWeather;

import app.data.resource.ResultState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;

/**
 * Routes a ResultState into one of the view model's per-key LiveData caches. kind picks the cache
 * and the expected data type: 0 airPollution, 1 currentWeather with CurrentWeather, 2 forecast with
 * ForecastWeather, otherwise oneCall with OneCallDataWeather.
 */
public final class WeatherDataHandler extends Lambda implements Function1 {
    public final WeatherViewModel viewModel;
    /**
     * The same key string is used for the lookup in whichever of the four caches kind selects.
     */
    public final String key;
    public final int kind;

    public WeatherDataHandler(WeatherViewModel viewModel, String key, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
        this.key = key;
    }

    public final void dispatch(ResultState resultState) {
        int selectedKind = kind;
        String cacheKey = key;
        WeatherViewModel weatherViewModel = viewModel;
        switch (selectedKind) {
            case 0: {
                // Air pollution results go straight to their cache and leave currentTime
                // untouched.
                Object liveData = weatherViewModel.airPollutionCache.get(cacheKey);
                Intrinsics.checkNotNull(liveData);
                ((MediatorLiveData) liveData).setValue(resultState);
                return;
            }
            case 1: {
                // When data is null, the state is still published but currentTime keeps its
                // earlier value.
                CurrentWeather currentWeather = (CurrentWeather) resultState.data;
                if (currentWeather != null) {
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                    // Clearing the minute, second and millisecond
                    // truncates the time to the start of the hour in the device zone, so
                    // 14:37:22.500 becomes 14:00:00.000.
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // currentTime is the hour-truncated epoch seconds plus the payload's offset in
                    // seconds. A truncated time of 1,699,999,200,000 ms and an offset of 3600 give
                    // 1,699,999,200 + 3600 = 1,700,002,800. The division by 1000 loses nothing,
                    // since milliseconds were cleared.
                    weatherViewModel.currentTime = (calendar.getTimeInMillis() / 1000) + currentWeather.getTimezone();
                }
                Object liveData = weatherViewModel.currentWeatherCache.get(cacheKey);
                Intrinsics.checkNotNull(liveData);
                ((MediatorLiveData) liveData).setValue(resultState);
                return;
            }
            case 2: {
                ForecastWeather forecastWeather = (ForecastWeather) resultState.data;
                if (forecastWeather != null) {
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // All three weather kinds write the same currentTime field, so the most recent
                    // result of any kind sets it. Forecast reads getTimezoneOffset where current
                    // weather reads getTimezone.
                    weatherViewModel.currentTime = (calendar.getTimeInMillis() / 1000) + forecastWeather.getTimezoneOffset();
                }
                Object liveData = weatherViewModel.forecastCache.get(cacheKey);
                Intrinsics.checkNotNull(liveData);
                ((MediatorLiveData) liveData).setValue(resultState);
                return;
            }
            default: {
                OneCallDataWeather oneCallDataWeather = (OneCallDataWeather) resultState.data;
                if (oneCallDataWeather != null) {
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    weatherViewModel.currentTime = (calendar.getTimeInMillis() / 1000) + oneCallDataWeather.getTimezoneOffset();
                }
                Object liveData = weatherViewModel.oneCallCache.get(cacheKey);
                Intrinsics.checkNotNull(liveData);
                ((MediatorLiveData) liveData).setValue(resultState);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object result) {
        // Every branch makes the same call, so kind matters only inside dispatch. A result that is
        // not a ResultState fails the cast with ClassCastException.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int selectedKind = this.kind;
        switch (selectedKind) {
            case 0:
                dispatch((ResultState) result);
                return unit;
            case 1:
                dispatch((ResultState) result);
                return unit;
            case 2:
                dispatch((ResultState) result);
                return unit;
            default:
                dispatch((ResultState) result);
                return unit;
        }
    }
}
