package app.repository;

import androidx.lifecycle.d0_2;

import api.ApiClient;
import app.AppContextProvider;

import com.google.android.gms.internal.play_billing.i0_2;
import com.ralretra.weathersunnypro.vo.AirPollution;
import com.ralretra.weathersunnypro.vo.ChartWeather;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.Daily;
import com.ralretra.weathersunnypro.vo.ForecastWeather;
import com.ralretra.weathersunnypro.vo.Hourly;
import com.ralretra.weathersunnypro.vo.HourlyChart;
import com.ralretra.weathersunnypro.vo.OneCallDataWeather;
import com.ralretra.weathersunnypro.vo.OneCallHourly;

import app.weather.db.AirPollutionDao;
import data.ChartWeatherDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import app.ui.config.AppLocale;
import app.tasks.DispatchCallable;
import resource.NetworkBoundResource;
import s1.b0_2;
import theme.AppTheme;

import java.util.Locale;

/**
 * One cache-then-network source per data kind. The same type picks the table, staleness rule,
 * request and save logic: 0 air pollution, 1 chart, 2 current, 3 forecast, anything else one-call.
 */
public final class WeatherDataSource extends NetworkBoundResource {
    public final int type;
    public final String $placeId;
    public final WeatherRepository this$0;
    public final double $latitude;
    public final double $longitude;

    public WeatherDataSource(String placeId, WeatherRepository weatherRepository, double latitude, double longitude, int type) {
        super(4);
        this.type = type;
        this.$placeId = placeId;
        this.this$0 = weatherRepository;
        this.$latitude = latitude;
        this.$longitude = longitude;
    }

    @Override
    public final s1.d0_2 loadFromCache() {
        String placeId = this.$placeId;
        WeatherRepository repository = this.this$0;
        switch (this.type) {
            case 0: {
                AirPollutionDao dao = repository.airPollutionDAO;
                // Cached rows are looked up by placeId and at most one row is returned.
                b0_2 query = b0_2.a(1, "SELECT * FROM AirPollution WHERE placeId LIKE ? LIMIT 1");
                query.l(1, placeId);
                return dao.db.e.b(new String[]{"AirPollution"}, new DispatchCallable(dao, query, 10));
            }
            case 1: {
                ChartWeatherDao dao = repository.chartWeatherDAO;
                b0_2 query = b0_2.a(1, "SELECT * FROM ChartWeather WHERE placeId LIKE ? LIMIT 1");
                query.l(1, placeId);
                return dao.db.e.b(new String[]{"ChartWeather"}, new DispatchCallable(dao, query, 11));
            }
            case 2: {
                CurrentWeatherDao dao = repository.currentWeatherDAO;
                b0_2 query = b0_2.a(1, "SELECT * FROM CurrentWeather WHERE placeId LIKE ? LIMIT 1");
                query.l(1, placeId);
                return dao.db.e.b(new String[]{"CurrentWeather"}, new DispatchCallable(dao, query, 12));
            }
            case 3: {
                ForecastWeatherDao dao = repository.forecastWeatherDAO;
                b0_2 query = b0_2.a(1, "SELECT * FROM ForecastWeather WHERE placeId LIKE ? LIMIT 1");
                query.l(1, placeId);
                return dao.db.e.b(new String[]{"ForecastWeather"}, new DispatchCallable(dao, query, 13));
            }
            default: {
                OneCallDataWeatherDao dao = repository.oneCallWeatherDAO;
                b0_2 query = b0_2.a(1, "SELECT * FROM OneCallDataWeather WHERE placeId LIKE ? LIMIT 1");
                query.l(1, placeId);
                return dao.db.e.b(new String[]{"OneCallDataWeather"}, new DispatchCallable(dao, query, 14));
            }
        }
    }

    @Override
    public final boolean isStale(Object obj) {
        WeatherRepository repository = this.this$0;
        switch (this.type) {
            case 0: {
                AirPollution airPollution = (AirPollution) obj;
                if (airPollution == null) {
                    return true;
                }
                // Ages are in seconds. Air pollution timeId is the data's own dt, not shifted by a
                // timezone, so it is compared with the raw clock.
                long now = System.currentTimeMillis() / 1000;
                // refetch when the cached data is older than its interval or from another time slot
                return now - airPollution.getTimeId() > 540.0
                        || !Intrinsics.areEqual(i0_2.f(String.valueOf(airPollution.getTimeId()), true),
                        i0_2.f(String.valueOf(now), true));
            }
            // Null, forced reload, too old, or an i0_2.f mismatch between the stored and current
            // timestamps all count as stale.
            case 1: {
                ChartWeather chartWeather = (ChartWeather) obj;
                if (chartWeather == null || chartWeather.isForceReload()) {
                    return true;
                }
                long now = System.currentTimeMillis() / 1000;
                // timeId was saved as offset + now, so the current time is shifted the same way
                // before subtracting. Example: offset 3600, saved at now=1000 gives timeId 4600;
                // at now=2801 the age is 1801 > 1800, so it is stale.
                long localNow = chartWeather.getTimezoneOffset() + now;
                // With the Dark theme the limit is 0, so any elapsed second triggers a refetch.
                double interval = repository.appSharedPreferences.getTheme() == AppTheme.Dark ? 0.0 : 1800.0;
                return localNow - chartWeather.getTimeId() > interval
                        || !Intrinsics.areEqual(i0_2.f(String.valueOf(chartWeather.getTimeId()), true),
                        i0_2.f(String.valueOf(localNow), true));
            }
            case 2: {
                CurrentWeather currentWeather = (CurrentWeather) obj;
                if (currentWeather != null && !currentWeather.isForceReload()) {
                    // A missing or null stored language falls back to "en".
                    String string = repository.appSharedPreferences.prefs.getString("last_language_key", "en");
                    String lastLanguage = string != null ? string : "en";
                    Locale locale = AppLocale.locale;
                    // cached text is only reused in the language it was fetched in
                    if (Intrinsics.areEqual(lastLanguage, AppContextProvider.getInstance().getLocale().getLanguage())) {
                        long now = System.currentTimeMillis() / 1000;
                        // Unlike the other kinds this uses getTimezone(), the same field
                        // saveToCache adds to timeId. The data stays fresh only up to 540 s (9
                        // minutes).
                        if (!(currentWeather.getTimezone() + now - currentWeather.getTimeId() > 540.0)) {
                            return false;
                        }
                    }
                }
                // Null data, a forced reload, a language change or an age over 540 s all reach
                // here.
                return true;
            }
            case 3: {
                ForecastWeather forecastWeather = (ForecastWeather) obj;
                if (forecastWeather == null || forecastWeather.isForceReload()) {
                    return true;
                }
                long now = System.currentTimeMillis() / 1000;
                long localNow = forecastWeather.getTimezoneOffset() + now;
                // Forecasts stay fresh for up to 7200 s (2 hours) of local time.
                return localNow - forecastWeather.getTimeId() > 7200L
                        || !Intrinsics.areEqual(i0_2.f(String.valueOf(forecastWeather.getTimeId()), true),
                        i0_2.f(String.valueOf(localNow), true));
            }
            default: {
                OneCallDataWeather oneCallDataWeather = (OneCallDataWeather) obj;
                if (oneCallDataWeather == null || oneCallDataWeather.isForceReload()) {
                    return true;
                }
                long now = System.currentTimeMillis() / 1000;
                long localNow = oneCallDataWeather.getTimezoneOffset() + now;
                // One-call data stays fresh for up to 86400 s (one day) of local time.
                return localNow - oneCallDataWeather.getTimeId() > 86400L
                        || !Intrinsics.areEqual(i0_2.f(String.valueOf(oneCallDataWeather.getTimeId()), true),
                        i0_2.f(String.valueOf(localNow), true));
            }
        }
    }

    @Override
    public final d0_2 fetchFromNetwork() {
        WeatherRepository repository = this.this$0;
        switch (this.type) {
            case 0:
                return repository.api.getAirPollution(this.$latitude, this.$longitude);
            case 1:
                return repository.api.getChartWeather(this.$latitude, this.$longitude, "com.ralretra.weathersunnypro");
            case 2: {
                ApiClient api = repository.api;
                double latitude = this.$latitude;
                double longitude = this.$longitude;
                Locale locale = AppLocale.locale;
                // The language sent here is the one isStale later compares with last_language_key.
                String language = AppContextProvider.getInstance().getLocale().getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                return api.getCurrentWeather(latitude, longitude, language, "com.ralretra.weathersunnypro");
            }
            case 3:
                return repository.api.getForecastWeather(this.$latitude, this.$longitude, "com.ralretra.weathersunnypro");
            default:
                return repository.api.getOneCallWeather(this.$latitude, this.$longitude, "com.ralretra.weathersunnypro");
        }
    }

    @Override
    public final void saveToCache(Object obj) {
        WeatherRepository repository = this.this$0;
        switch (this.type) {
            case 0: {
                AirPollution airPollution = (AirPollution) obj;
                Intrinsics.checkNotNullParameter(airPollution, "item");
                // timeId comes from the response's current dt, which case 0 of isStale compares
                // with the raw clock.
                airPollution.setTimeId(airPollution.getCurrent().getDt());
                // Latitude and longitude are joined with no separator. Example: 10.5 and 20.25
                // give "10.520.25".
                airPollution.setLatLngKey("" + airPollution.getCoord().getLat() + airPollution.getCoord().getLon());
                airPollution.setPlaceId(this.$placeId);
                AirPollutionDao dao = repository.airPollutionDAO;
                s1.x_2 db = dao.db;
                db.b();
                db.c();
                try {
                    dao.insertionAdapter.u(airPollution);
                    db.n();
                } finally {
                    db.j();
                }
                return;
            }
            case 1: {
                ChartWeather chartWeather = (ChartWeather) obj;
                Intrinsics.checkNotNullParameter(chartWeather, "item");
                long now = System.currentTimeMillis() / 1000;
                // timestamps are stored in the place's local time
                chartWeather.setTimeId(chartWeather.getTimezoneOffset() + now);
                // Hourly dt values are shifted by the same offset as timeId, so all stored times
                // share local time.
                for (HourlyChart hourlyChart : chartWeather.getHourly()) {
                    hourlyChart.setDt(hourlyChart.getDt() + chartWeather.getTimezoneOffset());
                }
                chartWeather.setLatLngKey("" + chartWeather.getLat() + chartWeather.getLng());
                chartWeather.setPlaceId(this.$placeId);
                // Clearing forceReload stops isStale from marking this freshly saved data stale at
                // once.
                chartWeather.setForceReload(false);
                ChartWeatherDao dao = repository.chartWeatherDAO;
                s1.x_2 db = dao.db;
                db.b();
                db.c();
                try {
                    dao.insertionAdapter.u(chartWeather);
                    db.n();
                } finally {
                    db.j();
                }
                return;
            }
            case 2: {
                CurrentWeather currentWeather = (CurrentWeather) obj;
                Intrinsics.checkNotNullParameter(currentWeather, "item");
                long now = System.currentTimeMillis() / 1000;
                // Uses getTimezone(), matching the staleness check for current weather.
                currentWeather.setTimeId(currentWeather.getTimezone() + now);
                currentWeather.setDt(currentWeather.getDt() + currentWeather.getTimezone());
                currentWeather.setLatLngKey("" + currentWeather.getCoord().getLat() + currentWeather.getCoord().getLon());
                currentWeather.setPlaceId(this.$placeId);
                currentWeather.setForceReload(false);
                repository.currentWeatherDAO.saveCurrentWeatherData(currentWeather);
                // Widgets are updated only after the new data is saved.
                repository.widgetUtil.updateWidgets();
                Locale locale = AppLocale.locale;
                String language = AppContextProvider.getInstance().getLocale().getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                PreferenceStore appSharedPreferences = repository.appSharedPreferences;
                // The language is recorded after the save, so the next isStale accepts this data
                // in this language. putValue takes the value first, then the key.
                appSharedPreferences.putValue(language, "last_language_key");
                return;
            }
            case 3: {
                ForecastWeather forecastWeather = (ForecastWeather) obj;
                Intrinsics.checkNotNullParameter(forecastWeather, "item");
                long now = System.currentTimeMillis() / 1000;
                forecastWeather.setTimeId(forecastWeather.getTimezoneOffset() + now);
                for (Hourly hourly : forecastWeather.getHourly()) {
                    hourly.setDt(hourly.getDt() + forecastWeather.getTimezoneOffset());
                }
                // Daily dt, sunrise and sunset are all shifted, so every daily time is stored in
                // local time.
                for (Daily daily : forecastWeather.getDaily()) {
                    daily.setDt(daily.getDt() + forecastWeather.getTimezoneOffset());
                    daily.setSunrise(daily.getSunrise() + forecastWeather.getTimezoneOffset());
                    daily.setSunset(daily.getSunset() + forecastWeather.getTimezoneOffset());
                }
                forecastWeather.setLatLngKey("" + forecastWeather.getLat() + forecastWeather.getLng());
                forecastWeather.setPlaceId(this.$placeId);
                forecastWeather.setForceReload(false);
                repository.forecastWeatherDAO.saveForecastWeatherData(forecastWeather);
                return;
            }
            default: {
                OneCallDataWeather oneCallDataWeather = (OneCallDataWeather) obj;
                Intrinsics.checkNotNullParameter(oneCallDataWeather, "item");
                long now = System.currentTimeMillis() / 1000;
                // Stored in local time to match the one-call staleness check.
                oneCallDataWeather.setTimeId(oneCallDataWeather.getTimezoneOffset() + now);
                for (OneCallHourly oneCallHourly : oneCallDataWeather.getHourly()) {
                    oneCallHourly.setDt(oneCallHourly.getDt() + oneCallDataWeather.getTimezoneOffset());
                }
                oneCallDataWeather.setLatLngKey("" + oneCallDataWeather.getLat() + oneCallDataWeather.getLng());
                oneCallDataWeather.setPlaceId(this.$placeId);
                oneCallDataWeather.setForceReload(false);
                OneCallDataWeatherDao dao = repository.oneCallWeatherDAO;
                s1.x_2 db = dao.db;
                db.b();
                db.c();
                try {
                    dao.insertionAdapter.u(oneCallDataWeather);
                    db.n();
                } finally {
                    db.j();
                }
                return;
            }
        }
    }
}
