/*
 * Serves one kind of cached weather record for one place, chosen by type: 0 air pollution, 1 chart
 * weather, 2 current weather, 3 forecast, and any other value the one-call record. All four
 * overrides switch on the same type. loadFromCache observes the table that saveToCache writes,
 * isStale judges that row's freshness, and fetchFromNetwork requests the matching record by
 * latitude and longitude. Cached rows are found by placeId, while the coordinates go only to the
 * network. saveToCache stamps each record with a time id and shifts its timestamps by the place's
 * offset, and isStale measures against those stamps.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.api.ApiClient;
import app.data.RequestHelper;
import app.events.DensityUtils;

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
import app.weather.db.ChartWeatherDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.yariksoffice.lingver.Lingver;
import app.tasks.DispatchCallable;

import java.util.Locale;

public final class WeatherDataSource extends RequestHelper {
    /**
     * Picks the table, the API call and the freshness rule in every override; values outside 0 to
     * 3 all fall to the one-call branch.
     */
    public final int type;
    /**
     * Written into each saved record and used to look it up again.
     */
    public final String placeId;
    public final WeatherRepository repository;
    public final double latitude;
    public final double longitude;

    public WeatherDataSource(String placeId, WeatherRepository weatherRepository, double latitude, double longitude, int type) {
        super(4);
        this.type = type;
        this.placeId = placeId;
        this.repository = weatherRepository;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final LiveData loadFromCache() {
        String placeId = this.placeId;
        WeatherRepository repository = this.repository;
        switch (this.type) {
            case 0: {
                AirPollutionDao dao = repository.airPollutionDAO;
                // LIKE with no added wildcards matches placeId as given, though a % or _ inside it
                // acts as a pattern; LIMIT 1 yields at most one row.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AirPollution WHERE placeId LIKE ? LIMIT 1", 1);
                query.bindString(1, placeId);
                return dao.database.getInvalidationTracker().createLiveData(new String[]{"AirPollution"}, false, new DispatchCallable(dao, query, 10));
            }
            case 1: {
                ChartWeatherDao dao = repository.chartWeatherDAO;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ChartWeather WHERE placeId LIKE ? LIMIT 1", 1);
                query.bindString(1, placeId);
                return dao.database.getInvalidationTracker().createLiveData(new String[]{"ChartWeather"}, false, new DispatchCallable(dao, query, 11));
            }
            case 2: {
                CurrentWeatherDao dao = repository.currentWeatherDAO;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CurrentWeather WHERE placeId LIKE ? LIMIT 1", 1);
                query.bindString(1, placeId);
                return dao.database.getInvalidationTracker().createLiveData(new String[]{"CurrentWeather"}, false, new DispatchCallable(dao, query, 12));
            }
            case 3: {
                ForecastWeatherDao dao = repository.forecastWeatherDAO;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ForecastWeather WHERE placeId LIKE ? LIMIT 1", 1);
                query.bindString(1, placeId);
                return dao.database.getInvalidationTracker().createLiveData(new String[]{"ForecastWeather"}, false, new DispatchCallable(dao, query, 13));
            }
            default: {
                OneCallDataWeatherDao dao = repository.oneCallDataWeatherDAO;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OneCallDataWeather WHERE placeId LIKE ? LIMIT 1", 1);
                query.bindString(1, placeId);
                return dao.database.getInvalidationTracker().createLiveData(new String[]{"OneCallDataWeather"}, false, new DispatchCallable(dao, query, 14));
            }
        }
    }

    @Override
    public final boolean isStale(Object obj) {
        WeatherRepository repository = this.repository;
        switch (this.type) {
            case 0: {
                AirPollution airPollution = (AirPollution) obj;
                if (airPollution == null) {
                    return true;
                }
                // No offset is added here, matching saveToCache, which sets this type's timeId
                // from the response's current dt. With timeId 1000 and now 1600 the gap is 600,
                // over 540, so the record is stale.
                long now = System.currentTimeMillis() / 1000;
                // refetch when the cached data is older than its interval or from another time slot
                return now - airPollution.getTimeId() > 540.0
                        || !Intrinsics.areEqual(DensityUtils.dateKey(String.valueOf(airPollution.getTimeId()), true),
                        DensityUtils.dateKey(String.valueOf(now), true));
            }
            // Null, forced reload, too old, or a date-key mismatch between the stored and current
            // timestamps all count as stale.
            case 1: {
                ChartWeather chartWeather = (ChartWeather) obj;
                if (chartWeather == null || chartWeather.isForceReload()) {
                    return true;
                }
                long now = System.currentTimeMillis() / 1000;
                // saveToCache stored timeId as offset plus the save time, so adding the same
                // offset to now leaves plain elapsed time. Saved at 1000 and checked at 2900 gives
                // 1900, over 1800, so the record is stale.
                long localNow = chartWeather.getTimezoneOffset() + now;
                double interval = 1800.0;
                return localNow - chartWeather.getTimeId() > interval
                        || !Intrinsics.areEqual(DensityUtils.dateKey(String.valueOf(chartWeather.getTimeId()), true),
                        DensityUtils.dateKey(String.valueOf(localNow), true));
            }
            case 2: {
                CurrentWeather currentWeather = (CurrentWeather) obj;
                // Fresh only when the row exists, is not force-reloaded, was saved in the current
                // app language and is at most 540 s old; every other path falls through to true.
                if (currentWeather != null && !currentWeather.isForceReload()) {
                    // Reads the key that saveToCache writes after each insert; a missing or null
                    // value counts as "en".
                    String string = repository.appSharedPreferences.prefs.getString("last_language_key", "en");
                    String lastLanguage = string != null ? string : "en";
                    Locale locale = Lingver.defaultLocale;
                    // cached text is only reused in the language it was fetched in
                    if (Intrinsics.areEqual(lastLanguage, Lingver.getInstance().getLocale().getLanguage())) {
                        long now = System.currentTimeMillis() / 1000;
                        // The same elapsed-time check as the other branches, but using
                        // getTimezone, the value saveToCache added to timeId for this type, and
                        // with no date-key comparison.
                        if (!(currentWeather.getTimezone() + now - currentWeather.getTimeId() > 540.0)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            case 3: {
                ForecastWeather forecastWeather = (ForecastWeather) obj;
                if (forecastWeather == null || forecastWeather.isForceReload()) {
                    return true;
                }
                long now = System.currentTimeMillis() / 1000;
                long localNow = forecastWeather.getTimezoneOffset() + now;
                // Two-hour limit: a gap of 7201 local seconds is stale, while exactly 7200 is not,
                // unless the date keys differ.
                return localNow - forecastWeather.getTimeId() > 7200L
                        || !Intrinsics.areEqual(DensityUtils.dateKey(String.valueOf(forecastWeather.getTimeId()), true),
                        DensityUtils.dateKey(String.valueOf(localNow), true));
            }
            default: {
                OneCallDataWeather oneCallDataWeather = (OneCallDataWeather) obj;
                if (oneCallDataWeather == null || oneCallDataWeather.isForceReload()) {
                    return true;
                }
                long now = System.currentTimeMillis() / 1000;
                long localNow = oneCallDataWeather.getTimezoneOffset() + now;
                // One-day limit; the record also goes stale when the date key of its save time
                // differs from the key for now.
                return localNow - oneCallDataWeather.getTimeId() > 86400L
                        || !Intrinsics.areEqual(DensityUtils.dateKey(String.valueOf(oneCallDataWeather.getTimeId()), true),
                        DensityUtils.dateKey(String.valueOf(localNow), true));
            }
        }
    }

    @Override
    public final LiveData fetchFromNetwork() {
        WeatherRepository repository = this.repository;
        switch (this.type) {
            case 0:
                return repository.apiService.getAirPollution(this.latitude, this.longitude);
            case 1:
                return repository.apiService.getChartWeather(this.latitude, this.longitude, "com.ralretra.weathersunnypro");
            case 2: {
                ApiClient api = repository.apiService;
                double latitude = this.latitude;
                double longitude = this.longitude;
                Locale locale = Lingver.defaultLocale;
                // Current weather is requested in the app's present language, the same value that
                // isStale compares and saveToCache records.
                String language = Lingver.getInstance().getLocale().getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                return api.getCurrentWeather(latitude, longitude, language, "com.ralretra.weathersunnypro");
            }
            case 3:
                return repository.apiService.getForecastWeather(this.latitude, this.longitude, "com.ralretra.weathersunnypro");
            default:
                return repository.apiService.getOneCallWeather(this.latitude, this.longitude, "com.ralretra.weathersunnypro");
        }
    }

    @Override
    public final void saveToCache(Object obj) {
        WeatherRepository repository = this.repository;
        switch (this.type) {
            case 0: {
                AirPollution airPollution = (AirPollution) obj;
                Intrinsics.checkNotNullParameter(airPollution, "item");
                // This type's timeId is the response's own dt, not the save time, which is why its
                // isStale branch adds no offset.
                airPollution.setTimeId(airPollution.getCurrent().getDt());
                // Concatenating onto "" writes both doubles as text back to back; for example,
                // 51.5 and -0.12 give "51.5-0.12".
                airPollution.setLatLngKey("" + airPollution.getCoord().getLat() + airPollution.getCoord().getLon());
                airPollution.setPlaceId(this.placeId);
                AirPollutionDao dao = repository.airPollutionDAO;
                androidx.room.RoomDatabase db = dao.database;
                db.assertNotMainThread();
                // setTransactionSuccessful runs only when insert returns; endTransaction in
                // finally commits or rolls back.
                db.beginTransaction();
                try {
                    dao.insertionAdapter.insert(airPollution);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
            }
            case 1: {
                ChartWeather chartWeather = (ChartWeather) obj;
                Intrinsics.checkNotNullParameter(chartWeather, "item");
                long now = System.currentTimeMillis() / 1000;
                // timestamps are stored in the place's local time
                chartWeather.setTimeId(chartWeather.getTimezoneOffset() + now);
                for (HourlyChart hourlyChart : chartWeather.getHourly()) {
                    // Each hourly dt gets the same offset, so an entry at 1000 with offset 3600 is
                    // stored as 4600.
                    hourlyChart.setDt(hourlyChart.getDt() + chartWeather.getTimezoneOffset());
                }
                chartWeather.setLatLngKey("" + chartWeather.getLat() + chartWeather.getLng());
                chartWeather.setPlaceId(this.placeId);
                chartWeather.setForceReload(false);
                ChartWeatherDao dao = repository.chartWeatherDAO;
                androidx.room.RoomDatabase db = dao.database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    dao.insertionAdapter.insert(chartWeather);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
            }
            case 2: {
                CurrentWeather currentWeather = (CurrentWeather) obj;
                Intrinsics.checkNotNullParameter(currentWeather, "item");
                long now = System.currentTimeMillis() / 1000;
                // timeId becomes the local save time and dt is shifted by the same timezone value;
                // isStale's current-weather branch compares timeId against now plus this value.
                currentWeather.setTimeId(currentWeather.getTimezone() + now);
                currentWeather.setDt(currentWeather.getDt() + currentWeather.getTimezone());
                currentWeather.setLatLngKey("" + currentWeather.getCoord().getLat() + currentWeather.getCoord().getLon());
                currentWeather.setPlaceId(this.placeId);
                currentWeather.setForceReload(false);
                // After the insert the widgets are refreshed and then the language is saved, so a
                // later change of app language makes this row stale.
                repository.currentWeatherDAO.insert(currentWeather);
                repository.widgetUtil.updateWidgets();
                Locale locale = Lingver.defaultLocale;
                String language = Lingver.getInstance().getLocale().getLanguage();
                Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                PreferenceStore appSharedPreferences = repository.appSharedPreferences;
                appSharedPreferences.putValue(language, "last_language_key");
                return;
            }
            case 3: {
                ForecastWeather forecastWeather = (ForecastWeather) obj;
                Intrinsics.checkNotNullParameter(forecastWeather, "item");
                long now = System.currentTimeMillis() / 1000;
                forecastWeather.setTimeId(forecastWeather.getTimezoneOffset() + now);
                // Hourly and daily timestamps, including sunrise and sunset, all get the same
                // offset as timeId.
                for (Hourly hourly : forecastWeather.getHourly()) {
                    hourly.setDt(hourly.getDt() + forecastWeather.getTimezoneOffset());
                }
                for (Daily daily : forecastWeather.getDaily()) {
                    daily.setDt(daily.getDt() + forecastWeather.getTimezoneOffset());
                    daily.setSunrise(daily.getSunrise() + forecastWeather.getTimezoneOffset());
                    daily.setSunset(daily.getSunset() + forecastWeather.getTimezoneOffset());
                }
                forecastWeather.setLatLngKey("" + forecastWeather.getLat() + forecastWeather.getLng());
                forecastWeather.setPlaceId(this.placeId);
                forecastWeather.setForceReload(false);
                repository.forecastWeatherDAO.insert(forecastWeather);
                return;
            }
            default: {
                OneCallDataWeather oneCallDataWeather = (OneCallDataWeather) obj;
                Intrinsics.checkNotNullParameter(oneCallDataWeather, "item");
                long now = System.currentTimeMillis() / 1000;
                oneCallDataWeather.setTimeId(oneCallDataWeather.getTimezoneOffset() + now);
                // Only the hourly entries are shifted for this type.
                for (OneCallHourly oneCallHourly : oneCallDataWeather.getHourly()) {
                    oneCallHourly.setDt(oneCallHourly.getDt() + oneCallDataWeather.getTimezoneOffset());
                }
                oneCallDataWeather.setLatLngKey("" + oneCallDataWeather.getLat() + oneCallDataWeather.getLng());
                oneCallDataWeather.setPlaceId(this.placeId);
                oneCallDataWeather.setForceReload(false);
                OneCallDataWeatherDao dao = repository.oneCallDataWeatherDAO;
                androidx.room.RoomDatabase db = dao.database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    dao.insertionAdapter.insert(oneCallDataWeather);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
            }
        }
    }
}
