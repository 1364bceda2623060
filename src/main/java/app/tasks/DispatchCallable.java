/*
 * Executes a prepared Room query held in param against the database of the DAO held in extra, and
 * turns the resulting cursor into a result object chosen by type. Cases 10 to 14 each read only
 * the first row. They copy its scalar columns straight from the cursor and decode its JSON text
 * columns with Gson and a type token, then build one air-pollution, chart, current, forecast or
 * one-call weather object, or return null when the cursor has no row. Any other type reads every
 * row by column position into a list of WorldCity objects. The three fields are fixed at
 * construction, so the query must be fully bound before call() runs; each branch closes its cursor
 * in a finally block, while the query itself is released later by finalize().
 */
package app.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.ralretra.weathersunnypro.vo.AirPollution;
import com.ralretra.weathersunnypro.vo.AirPollutionCoordinator;
import com.ralretra.weathersunnypro.vo.AirPollutionData;
import com.ralretra.weathersunnypro.vo.ChartWeather;
import com.ralretra.weathersunnypro.vo.Coord;
import com.ralretra.weathersunnypro.vo.CurrentRain;
import com.ralretra.weathersunnypro.vo.CurrentSys;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.CurrentWind;
import com.ralretra.weathersunnypro.vo.ForecastWeather;
import com.ralretra.weathersunnypro.vo.Main;
import com.ralretra.weathersunnypro.vo.OneCallDataWeather;
import com.ralretra.weathersunnypro.vo.WorldCity;

import app.weather.db.AirPollutionCoordinatorTypeToken;
import app.weather.db.AirPollutionDataTypeToken;
import app.weather.db.AirPollutionDao;
import app.weather.db.CoordTypeToken;
import app.weather.db.CurrentRainTypeToken;
import app.weather.db.CurrentSysTypeToken;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.CurrentWindTypeToken;
import app.weather.db.DailyListTypeToken;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.HourlyChartListTypeToken;
import app.weather.db.HourlyListTypeToken;
import app.weather.db.MainTypeToken;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.OneCallHourlyListTypeToken;
import app.weather.db.WorldCityDaoImpl;
import app.weather.db.ChartWeatherDao;
import app.weather.db.WeatherListTypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several unrelated jobs, selected by {@code type}, on the two objects it was built with.
 */
public final class DispatchCallable implements Callable {
    /**
     * Selects the query: 10 to 14 each have their own branch in call(), and any other value runs
     * the city query in call()'s default branch.
     */
    public final int type;
    /**
     * Holds the RoomSQLiteQuery to run; every branch of call() casts it to that class, so any
     * other object makes call() throw ClassCastException.
     */
    public final Object param;
    /**
     * Holds the DAO whose database field is queried; its class must match the branch chosen by
     * type, for example an AirPollutionDao for 10 or a WorldCityDaoImpl for the default branch, or
     * the cast in call() throws ClassCastException.
     */
    public final Object extra;

    /**
     * Takes param first and extra last, while the constructor further down takes the same values
     * as (extra, param, type); callers must use the matching order, or the two fields end up
     * swapped and call() fails on its casts.
     */
    public DispatchCallable(Object param, int type, Object extra) {
        this.type = type;
        this.param = param;
        this.extra = extra;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each case returns from inside its try, so the finally block closes the cursor before the
        // result reaches the caller, and also when a lookup or decode throws.
        switch (type) {
            case 10: {
                // DBUtil.query runs the query on the DAO's database with maybeCopy false and no
                // cancellation signal, so the cursor stays backed by the database until the
                // finally block closes it.
                Cursor cursor = DBUtil.query(((AirPollutionDao) extra).database, (RoomSQLiteQuery) param, false, null);
                try {
                    // Columns are looked up by name once, before any row is read; a column missing
                    // from the query's projection makes getColumnIndexOrThrow throw
                    // IllegalArgumentException at this point.
                    int placeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
                    int timeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeId");
                    int latLngKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latLngKey");
                    int coordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coord");
                    int currentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current");
                    int historicalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "historical");
                    AirPollution airPollution = null;
                    // Only the first row is used: if the query returns several, the rest are
                    // ignored, and with none airPollution stays null and null is returned.
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        Type coordinatorType = new AirPollutionCoordinatorTypeToken().getType();
                        // A SQL NULL column is passed to Gson as a null string, for which fromJson
                        // returns null, so the check below turns a missing coordinate value into
                        // an IllegalStateException rather than a half-built object.
                        AirPollutionCoordinator coordinator = new Gson().fromJson(cursor.isNull(coordIndex) ? null : cursor.getString(coordIndex), coordinatorType);
                        if (coordinator == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.AirPollutionCoordinator', but it was NULL.");
                        }
                        Type currentType = new AirPollutionDataTypeToken().getType();
                        // current and historical are decoded independently; either one being NULL
                        // in the row aborts the whole read with an exception, even when the other
                        // decodes fine.
                        AirPollutionData current = new Gson().fromJson(cursor.isNull(currentIndex) ? null : cursor.getString(currentIndex), currentType);
                        if (current == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.AirPollutionData', but it was NULL.");
                        }
                        // historical uses the same type token class as current because both decode
                        // to AirPollutionData; a new Gson and token are created for each column,
                        // so no decoder state carries over between reads.
                        Type historicalType = new AirPollutionDataTypeToken().getType();
                        AirPollutionData historical = new Gson().fromJson(cursor.isNull(historicalIndex) ? null : cursor.getString(historicalIndex), historicalType);
                        if (historical == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.AirPollutionData', but it was NULL.");
                        }
                        // Built only after all three JSON columns decoded to non-null values, so
                        // an AirPollution returned from this branch never carries a null
                        // coordinator, current or historical part.
                        airPollution = new AirPollution(placeId, timeId, latLngKey, coordinator, current, historical);
                    }
                    return airPollution;
                } finally {
                    // Closing the cursor here does not release the query in param; that stays held
                    // until finalize() runs.
                    cursor.close();
                }
            }
            case 11: {
                // Same steps as case 10, but against ChartWeatherDao's database, with flat
                // latitude, longitude and timezone columns beside one JSON hourly list.
                Cursor cursor = DBUtil.query(((ChartWeatherDao) extra).database, (RoomSQLiteQuery) param, false, null);
                try {
                    int placeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
                    int isForceReloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isForceReload");
                    int timeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeId");
                    int latLngKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latLngKey");
                    int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
                    int hourlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hourly");
                    ChartWeather chartWeather = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        // SQLite has no boolean type, so the flag is stored as an integer: 0 reads
                        // as false, and any other value, such as 1 or 2, reads as true.
                        boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        double lat = cursor.getDouble(latIndex);
                        double lng = cursor.getDouble(lngIndex);
                        String timezone = cursor.getString(timezoneIndex);
                        // timezone is kept as text and timezoneOffset as a long; both are copied
                        // as stored, with no conversion.
                        long timezoneOffset = cursor.getLong(timezoneOffsetIndex);
                        Type hourlyType = new HourlyChartListTypeToken().getType();
                        // The type comes from a TypeToken subclass so Gson can see the list's
                        // element type, which a plain ArrayList.class would lose to erasure; a
                        // NULL column yields null and trips the check below.
                        ArrayList hourly = new Gson().fromJson(cursor.isNull(hourlyIndex) ? null : cursor.getString(hourlyIndex), hourlyType);
                        if (hourly == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.HourlyChart>', but it was NULL.");
                        }
                        chartWeather = new ChartWeather(placeId, isForceReload, timeId, latLngKey, lat, lng, timezone, timezoneOffset, hourly);
                    }
                    return chartWeather;
                } finally {
                    cursor.close();
                }
            }
            case 12: {
                // Reads the widest row here: seventeen columns, five of them JSON values that must
                // decode to non-null objects and one, rain, that may stay null.
                Cursor cursor = DBUtil.query(((CurrentWeatherDao) extra).database, (RoomSQLiteQuery) param, false, null);
                try {
                    int placeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
                    int isForceReloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isForceReload");
                    int timeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeId");
                    int latLngKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latLngKey");
                    int coordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coord");
                    int weatherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
                    int baseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base");
                    int mainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main");
                    int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                    int currentWindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentWind");
                    int dtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dt");
                    int currentSysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentSys");
                    int rainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rain");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int codIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cod");
                    CurrentWeather currentWeather = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        Type coordType = new CoordTypeToken().getType();
                        Coord coord = new Gson().fromJson(cursor.isNull(coordIndex) ? null : cursor.getString(coordIndex), coordType);
                        if (coord == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.Coord', but it was NULL.");
                        }
                        Type weatherType = new WeatherListTypeToken().getType();
                        // weather is a JSON list decoded through a list type token, in the same
                        // way as the hourly lists in cases 11, 13 and 14.
                        ArrayList weather = new Gson().fromJson(cursor.isNull(weatherIndex) ? null : cursor.getString(weatherIndex), weatherType);
                        if (weather == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Weather>', but it was NULL.");
                        }
                        // base is read as plain text, with no null check, unlike the JSON columns
                        // around it.
                        String base = cursor.getString(baseIndex);
                        Type mainType = new MainTypeToken().getType();
                        Main main = new Gson().fromJson(cursor.isNull(mainIndex) ? null : cursor.getString(mainIndex), mainType);
                        if (main == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.Main', but it was NULL.");
                        }
                        long visibility = cursor.getLong(visibilityIndex);
                        Type windType = new CurrentWindTypeToken().getType();
                        CurrentWind currentWind = new Gson().fromJson(cursor.isNull(currentWindIndex) ? null : cursor.getString(currentWindIndex), windType);
                        if (currentWind == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.CurrentWind', but it was NULL.");
                        }
                        long dt = cursor.getLong(dtIndex);
                        Type sysType = new CurrentSysTypeToken().getType();
                        CurrentSys currentSys = new Gson().fromJson(cursor.isNull(currentSysIndex) ? null : cursor.getString(currentSysIndex), sysType);
                        if (currentSys == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.CurrentSys', but it was NULL.");
                        }
                        Type rainType = new CurrentRainTypeToken().getType();
                        // Rain is optional, so a missing value stays null
                        CurrentRain rain = new Gson().fromJson(cursor.isNull(rainIndex) ? null : cursor.getString(rainIndex), rainType);
                        // timezone, id, name and cod are read inline as the last constructor
                        // arguments; their order must match the CurrentWeather constructor
                        // exactly, since several neighbouring parameters share the long type and a
                        // swap would still compile.
                        currentWeather = new CurrentWeather(placeId, isForceReload, timeId, latLngKey, coord, weather, base, main, visibility, currentWind, dt, currentSys, rain, cursor.getLong(timezoneIndex), cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getLong(codIndex));
                    }
                    return currentWeather;
                } finally {
                    cursor.close();
                }
            }
            case 13: {
                // Like case 11 but with a second JSON list, daily, so a forecast is only built
                // when both hourly and daily decode to non-null lists.
                Cursor cursor = DBUtil.query(((ForecastWeatherDao) extra).database, (RoomSQLiteQuery) param, false, null);
                try {
                    int placeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
                    int isForceReloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isForceReload");
                    int timeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeId");
                    int latLngKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latLngKey");
                    int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
                    int hourlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hourly");
                    int dailyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daily");
                    ForecastWeather forecastWeather = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        double lat = cursor.getDouble(latIndex);
                        double lng = cursor.getDouble(lngIndex);
                        String timezone = cursor.getString(timezoneIndex);
                        long timezoneOffset = cursor.getLong(timezoneOffsetIndex);
                        Type hourlyType = new HourlyListTypeToken().getType();
                        ArrayList hourly = new Gson().fromJson(cursor.isNull(hourlyIndex) ? null : cursor.getString(hourlyIndex), hourlyType);
                        if (hourly == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Hourly>', but it was NULL.");
                        }
                        Type dailyType = new DailyListTypeToken().getType();
                        // daily is decoded after hourly, so if hourly is NULL the branch throws
                        // before daily is read at all.
                        ArrayList daily = new Gson().fromJson(cursor.isNull(dailyIndex) ? null : cursor.getString(dailyIndex), dailyType);
                        if (daily == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Daily>', but it was NULL.");
                        }
                        forecastWeather = new ForecastWeather(placeId, isForceReload, timeId, latLngKey, lat, lng, timezone, timezoneOffset, hourly, daily);
                    }
                    return forecastWeather;
                } finally {
                    cursor.close();
                }
            }
            case 14: {
                // Mirrors case 11 column for column, differing only in the DAO, the list's type
                // token and the result class.
                Cursor cursor = DBUtil.query(((OneCallDataWeatherDao) extra).database, (RoomSQLiteQuery) param, false, null);
                try {
                    int placeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
                    int isForceReloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isForceReload");
                    int timeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeId");
                    int latLngKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latLngKey");
                    int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int timezoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffset");
                    int hourlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hourly");
                    OneCallDataWeather oneCallDataWeather = null;
                    if (cursor.moveToFirst()) {
                        String placeId = cursor.getString(placeIdIndex);
                        boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                        long timeId = cursor.getLong(timeIdIndex);
                        String latLngKey = cursor.getString(latLngKeyIndex);
                        double lat = cursor.getDouble(latIndex);
                        double lng = cursor.getDouble(lngIndex);
                        String timezone = cursor.getString(timezoneIndex);
                        long timezoneOffset = cursor.getLong(timezoneOffsetIndex);
                        Type hourlyType = new OneCallHourlyListTypeToken().getType();
                        // Each list's element type comes from its own token, so the same hourly
                        // column name maps to different element classes in cases 11, 13 and 14.
                        ArrayList hourly = new Gson().fromJson(cursor.isNull(hourlyIndex) ? null : cursor.getString(hourlyIndex), hourlyType);
                        if (hourly == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.OneCallHourly>', but it was NULL.");
                        }
                        oneCallDataWeather = new OneCallDataWeather(placeId, isForceReload, timeId, latLngKey, lat, lng, timezone, timezoneOffset, hourly);
                    }
                    return oneCallDataWeather;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Unlike the other branches, this one returns every row and never returns null: an
                // empty result gives an empty list.
                Cursor cursor = DBUtil.query(((WorldCityDaoImpl) extra).database, (RoomSQLiteQuery) param, false, null);
                try {
                    // getCount() only sets the list's initial capacity; with 3 rows the list
                    // starts with room for 3 and would still grow if more were read.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and stops after the last, with no moveToFirst needed.
                    while (cursor.moveToNext()) {
                        // Columns are read by position 0 to 8, not by name, so the query's column
                        // order must match the WorldCity constructor's parameter order; only
                        // positions 7 and 8 are checked for NULL before reading.
                        arrayList.add(new WorldCity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Releases the RoomSQLiteQuery held in param when this object is collected, for types 10 to 15 only;
     * every other type defers to Object.finalize. Collection timing is not guaranteed, so the
     * query is not released promptly after call().
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // RoomSQLiteQuery.release hands the query back to Room's shared pool for reuse, so the
        // same query object must not be kept and run elsewhere once this callable becomes
        // unreachable.
        switch (this.type) {
            case 10:
                ((RoomSQLiteQuery) this.param).release();
                return;
            case 11:
                ((RoomSQLiteQuery) this.param).release();
                return;
            case 12:
                ((RoomSQLiteQuery) this.param).release();
                return;
            case 13:
                ((RoomSQLiteQuery) this.param).release();
                return;
            case 14:
                ((RoomSQLiteQuery) this.param).release();
                return;
            case 15:
                ((RoomSQLiteQuery) this.param).release();
                return;
            default:
                // Object.finalize does nothing, so the release cases lose nothing by returning
                // without calling it.
                super.finalize();
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor but takes (extra, param, type); neither
     * constructor checks its arguments, so a wrong type or mismatched objects only surface when
     * call() runs.
     */
    public DispatchCallable(Object extra, Object param, int type) {
        this.type = type;
        this.extra = extra;
        this.param = param;
    }
}
