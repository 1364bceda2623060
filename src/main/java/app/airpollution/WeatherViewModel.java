/*
 * A view model that serves per-place weather data to the UI and names the device's current
 * position. Each data type has its own HashMap cache of MediatorLiveData keyed by place id. load()
 * fetches or creates the entry and attaches a new WeatherDataSource to it, with a
 * WeatherDataHandler observing the results. resolveLocality() starts a geocoding coroutine in the
 * view model's own IO scope, which reports through placeNameLiveData, and onCleared() cancels that
 * scope. dewPointAt() and uvIndexForecast() read hourly data relative to currentTime.
 */
package app.airpollution;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.OneCallDataWeather;
import com.ralretra.weathersunnypro.vo.OneCallHourly;
import com.ralretra.weathersunnypro.vo.Place;
import com.ralretra.weathersunnypro.vo.uimodel.UVIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.LiveData;

import app.repository.MessageRepository;
import app.repository.PlaceRepository;
import app.model.AdsState;
import app.repository.WeatherDataSource;
import app.repository.WeatherRepository;
import app.repository.WorldCitySource;
import app.events.DensityUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class WeatherViewModel extends ViewModel {
    public final Context context;
    public final WeatherRepository weatherRepository;
    public final WorldCitySource worldCitiesRepository;
    public final PlaceRepository placeRepository;
    public final MessageRepository configRepository;
    /**
     * Each of the five caches maps a place id to the MediatorLiveData handed out for that place,
     * so a caller asking again for the same place gets the same object.
     */
    public final HashMap forecastCache;
    public final HashMap currentWeatherCache;
    public final HashMap oneCallCache;
    public final HashMap airPollutionCache;
    public final HashMap uvCache;
    public final MediatorLiveData weatherLiveData;
    public final MediatorLiveData placeNameLiveData;
    /** The list CallbackDispatcher kind 3 hands on. */
    public final androidx.lifecycle.MutableLiveData items = new androidx.lifecycle.MutableLiveData();
    public final CoroutineScope coroutineScope;
    /**
     * The hourly timestamp treated as now, compared with each hour's dt in dewPointAt() and
     * uvIndexForecast(). While it is 0, dewPointAt() matches only an hour with dt 0, and
     * uvIndexForecast() treats every hour with a non-negative dt as upcoming.
     */
    public long currentTime;

    public WeatherViewModel(Context context, MessageRepository configRepository, PlaceRepository placeRepository, WeatherRepository weatherRepository, WorldCitySource worldCitiesRepository) {
        super();
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        Intrinsics.checkNotNullParameter(weatherRepository, "weatherRepo");
        Intrinsics.checkNotNullParameter(worldCitiesRepository, "worldCitiesRepo");
        Intrinsics.checkNotNullParameter(placeRepository, "placeRepo");
        Intrinsics.checkNotNullParameter(configRepository, "configRepo");
        this.context = context;
        this.weatherRepository = weatherRepository;
        this.worldCitiesRepository = worldCitiesRepository;
        this.placeRepository = placeRepository;
        this.configRepository = configRepository;
        forecastCache = new HashMap();
        currentWeatherCache = new HashMap();
        oneCallCache = new HashMap();
        airPollutionCache = new HashMap();
        uvCache = new HashMap();
        weatherLiveData = new MediatorLiveData();
        placeNameLiveData = new MediatorLiveData();
        // A SupervisorJob means one failing child coroutine does not cancel the others or the
        // scope itself.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        dispatcher.getClass();
        coroutineScope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
    }

    public static String getDescription(CurrentWeather weather) {
        return weather.getWeather().get(0).getDescription();
    }

    public final double dewPointAt(OneCallDataWeather data) {
        Object forecast = null;
        // A linear search for the first hour whose dt equals currentTime exactly; a near miss,
        // such as 1699 against 1700, does not count.
        for (Object hour : data.getHourly()) {
            if (((OneCallHourly) hour).getDt() == currentTime) {
                forecast = hour;
                break;
            }
        }
        OneCallHourly matchingForecast = (OneCallHourly) forecast;
        if (matchingForecast != null) {
            return matchingForecast.getDewPoint();
        }
        // When no hour matches, the result is 0.0, which callers cannot tell apart from a real dew
        // point of 0.
        return 0.0;
    }

    public final ArrayList uvIndexForecast(OneCallDataWeather data) {
        ArrayList<UVIndex> list = new ArrayList();

        ArrayList currentHours = new ArrayList();
        for (Object h : data.getHourly()) {
            // An hour at exactly currentTime counts as upcoming.
            if (((OneCallHourly) h).getDt() >= currentTime) {
                currentHours.add(h);
            }
        }
        // Only filled when more than a day of upcoming hours is available
        if (currentHours.size() > 24) {
            ArrayList filtered = new ArrayList();
            for (Object h : data.getHourly()) {
                if (((OneCallHourly) h).getDt() >= currentTime) {
                    filtered.add(h);
                }
            }
            // Takes the first 24 upcoming hours in list order. For example, 30 upcoming hours give
            // 24 entries, while exactly 24 give an empty list because the check above needs more
            // than 24.
            List<OneCallHourly> dayHours = filtered.subList(0, 24);
            ArrayList uvList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dayHours, 10));
            for (OneCallHourly hour : dayHours) {
                // Each entry pairs the hour label made from dt with the UV index rounded to an
                // int, so 5.5 becomes 6.
                uvList.add(new UVIndex(DensityUtils.hourLabel(String.valueOf(hour.getDt())), MathKt.roundToInt(hour.getUvi())));
            }
            list.addAll(uvList);
        }
        return list;
    }

    /** Whether the main screen shows its ad area; MainActivity sets it from the premium flag. */
    public AdsState adsState = AdsState.Show;
    /** The pager page to show first; MainActivity sets it from the last stored page. */
    public int currentPage;

    public final AdsState getAdsState() {
        return adsState;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    /**
     * The cache entry under key, made on first use, with a fresh load of the given data type
     * (WeatherDataSource type) added as its source; each result goes through WeatherDataHandler.
     */
    private LiveData load(HashMap cache, Place place, int handlerKind, int sourceType) {
        // Places with the same id share one cache entry.
        String key = place.getId();
        MediatorLiveData liveData = (MediatorLiveData) cache.get(key);
        if (liveData == null) {
            liveData = new MediatorLiveData();
            cache.put(key, liveData);
        }
        // The four public callers pair source type and handler kind, for example 2 and 1 for
        // current weather; a new source is built on every call.
        WeatherDataSource source = new WeatherDataSource(key, weatherRepository, place.getLat(), place.getLng(), sourceType);
        WeatherDataHandler handler = new WeatherDataHandler(this, key, handlerKind);
        // Every call adds one more source to the cached entry, so repeated requests for a place
        // all feed the same LiveData.
        liveData.addSource(source.getLiveData(), handler::invoke);
        return liveData;
    }

    /** Current weather of the place (ResultState of CurrentWeather). */
    public final LiveData currentWeatherOf(Place place) {
        return load(currentWeatherCache, place, 1, 2);
    }

    /** Hourly and daily forecast of the place (ResultState of ForecastWeather). */
    public final LiveData forecastOf(Place place) {
        return load(forecastCache, place, 2, 3);
    }

    /** Dew point and UV hours of the place (ResultState of OneCallDataWeather). */
    public final LiveData oneCallOf(Place place) {
        return load(oneCallCache, place, 3, 4);
    }

    /** Air quality of the place (ResultState of AirPollution). */
    public final LiveData airPollutionOf(Place place) {
        return load(airPollutionCache, place, 0, 0);
    }

    /** Names the current-location place from its coordinates; the name arrives in placeNameLiveData. */
    public final void resolveLocality(double latitude, double longitude) {
        // Launched on the IO dispatcher so that the blocking Geocoder call stays off the main
        // thread.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResolveLocalityLambda(this, latitude, longitude, null));
    }

    @Override
    protected void onCleared() {
        // Cancels every coroutine started in this scope, including the follow-ups
        // ResolveLocalityLambda launches as its children.
        CoroutineScopeKt.cancel(coroutineScope, null);
    }
}
