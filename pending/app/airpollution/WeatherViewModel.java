package app.airpollution;

import android.content.Context;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;

import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.OneCallDataWeather;
import com.ralretra.weathersunnypro.vo.OneCallHourly;
import com.ralretra.weathersunnypro.vo.Weather;
import com.ralretra.weathersunnypro.vo.uimodel.UVIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.repository.MessageRepository;
import app.repository.PlaceRepository;
import app.repository.WeatherRepository;
import app.repository.WorldCitySource;
import ta.i0_2;
import ta.p1_2;

/**
 * Holds the repositories, in-memory caches and LiveData for one weather screen. currentTime is the
 * hourly timestamp used to pick forecast entries.
 */
public final class WeatherViewModel extends e1_2 {
    public final Context context;
    public final WeatherRepository weatherRepository;
    public final WorldCitySource worldCitiesRepository;
    public final PlaceRepository placeRepository;
    public final MessageRepository configRepository;
    public final HashMap weatherCache;
    public final HashMap hourlyCache;
    public final HashMap placeCache;
    public final HashMap cityCache;
    public final HashMap uvCache;
    public final f0_2 weatherLiveData;
    public final f0_2 messageLiveData;
    public final ya.e_2 coroutineScope;
    public long currentTime;

    public WeatherViewModel(Context context, MessageRepository configRepository, PlaceRepository placeRepository, WeatherRepository weatherRepository, WorldCitySource worldCitiesRepository) {
        super();
        la.i_2.h(context, "applicationContext");
        la.i_2.h(weatherRepository, "weatherRepo");
        la.i_2.h(worldCitiesRepository, "worldCitiesRepo");
        la.i_2.h(placeRepository, "placeRepo");
        la.i_2.h(configRepository, "configRepo");
        this.context = context;
        this.weatherRepository = weatherRepository;
        this.worldCitiesRepository = worldCitiesRepository;
        this.placeRepository = placeRepository;
        this.configRepository = configRepository;
        // Every cache starts empty for each view model instance. Nothing is shared across
        // instances here.
        weatherCache = new HashMap();
        hourlyCache = new HashMap();
        placeCache = new HashMap();
        cityCache = new HashMap();
        uvCache = new HashMap();
        weatherLiveData = new f0_2();
        messageLiveData = new f0_2();
        p1_2 b = la.i_2.b();
        za.d_2 dVar = i0_2.b;
        dVar.getClass();
        coroutineScope = i2.i0_2.a(com.google.android.gms.internal.play_billing.i0_2.C(dVar, b));
    }

    /**
     * Reads only the first Weather entry. An empty weather list makes get(0) throw.
     */
    public static String getDescription(CurrentWeather weather) {
        return ((Weather) weather.getWeather().get(0)).getDescription();
    }

    /**
     * Needs an hourly entry whose dt equals currentTime exactly. A near-miss or an empty hourly
     * list returns 0.0, which a real dew point of 0.0 cannot be told apart from.
     */
    public final double dewPointAt(OneCallDataWeather data) {
        Object forecast = null;
        for (Object forecast2 : data.getHourly()) {
            if (((OneCallHourly) forecast2).getDt() == currentTime) {
                forecast = forecast2;
                break;
            }
        }
        OneCallHourly matchingForecast = (OneCallHourly) forecast;
        if (matchingForecast != null) {
            return matchingForecast.getDewPoint();
        }
        return 0.0;
    }

    /**
     * Returns an empty list unless more than 24 hourly entries have dt >= currentTime. Exactly 24
     * also yields an empty list.
     */
    public final ArrayList uvIndexForecast(OneCallDataWeather data) {
        ArrayList<UVIndex> list = new ArrayList();

        ArrayList currentHours = new ArrayList();
        for (Object h : data.getHourly()) {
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
            // Keeps the first 24 upcoming entries in the source order. For example, 30 upcoming
            // hours give 24 UVIndex items.
            List<OneCallHourly> dayHours = filtered.subList(0, 24);
            ArrayList uvList = new ArrayList(aa.k_2.U(dayHours));
            for (OneCallHourly hour : dayHours) {
                uvList.add(new UVIndex(com.google.android.gms.internal.play_billing.i0_2.i(String.valueOf(hour.getDt())), i2.i0_2.n(hour.getUvi())));
            }
            list.addAll(uvList);
        }
        return list;
    }
}
