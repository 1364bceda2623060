/*
 * Stores and loads the cached current-weather row for a place through Room. insert wraps the
 * insert adapter in a transaction. findByPlaceId runs a one-row LIKE query and rebuilds a
 * CurrentWeather from its columns, decoding coord, weather, main, currentWind, currentSys and rain
 * from JSON with Gson and a matching TypeToken from this package. All members share the one
 * RoomDatabase given to the constructor, and both methods refuse to run on the main thread.
 */
package app.weather.db;

import android.database.Cursor;

import com.ralretra.weathersunnypro.vo.Coord;
import com.ralretra.weathersunnypro.vo.CurrentRain;
import com.ralretra.weathersunnypro.vo.CurrentSys;
import com.ralretra.weathersunnypro.vo.CurrentWeather;
import com.ralretra.weathersunnypro.vo.CurrentWind;
import com.ralretra.weathersunnypro.vo.Main;

import adapter.InsertAdapter;

import converter.Converters;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

public final class CurrentWeatherDao {

    public final RoomDatabase database;

    public final InsertAdapter insertionAdapter;

    public final Converters gson;

    /**
     * Shared statement whose SQL sets isForceReload for one placeId; the flag binds to the first
     * parameter and the place id to the second.
     */
    public final CurrentWeatherQuery updateForceReloadStatement;

    public CurrentWeatherDao(RoomDatabase __db) {
        this.gson = new Converters();
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 9);
        new CurrentWeatherQuery(__db, 0);
        // Kind 1 selects the UPDATE branch of CurrentWeatherQuery.createQuery; kind 0 would give
        // the DELETE of every row instead.
        this.updateForceReloadStatement = new CurrentWeatherQuery(__db, 1);
    }

    /**
     * setTransactionSuccessful() is reached only if insert returns normally. endTransaction() runs in finally, so it also runs when the
     * insert throws, before the exception propagates.
     */
    public void insert(CurrentWeather entity) {
        RoomDatabase database = this.database;
        // Room throws IllegalStateException here on the main thread unless the database allows
        // main-thread queries, and it does so before a transaction is opened, so that path needs
        // no endTransaction.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the first row whose placeId matches the argument as a SQL LIKE pattern, or null if
     * none does. Because it is a pattern, % and _ are wildcards: "a_1" also matches "ab1", and
     * SQLite compares ASCII letters case-insensitively. LIMIT 1 keeps a single row, so when
     * several rows match, the query does not fix which one is returned.
     */
    public CurrentWeather findByPlaceId(String placeIdPattern) {
        // Acquires a pooled query with one bind argument; it must be handed back through
        // release(), which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CurrentWeather WHERE placeId LIKE ? LIMIT 1", 1);
        query.bindString(1, placeIdPattern);
        this.database.assertNotMainThread();
        // Passing false tells Room not to copy the result into memory, so the cursor reads from
        // the database until it is closed below.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each index is looked up by name once, so the table's column order does not matter; a
            // missing column throws IllegalArgumentException before any row is read.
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
            // Stays null when the query matches no row.
            CurrentWeather currentWeather = null;
            if (cursor.moveToFirst()) {
                String placeId = cursor.getString(placeIdIndex);
                // The flag is stored as an integer: 0 reads as false and any other value, such as
                // 1, reads as true.
                boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                long timeId = cursor.getLong(timeIdIndex);
                String latLngKey = cursor.getString(latLngKeyIndex);
                // A SQL NULL becomes a Java null, and Gson.fromJson returns null for it, so the
                // check below throws for a NULL column just as it does for a stored JSON null.
                String coordJson = cursor.isNull(coordIndex) ? null : cursor.getString(coordIndex);
                Converters gson = this.gson;
                gson.getClass();

                Coord coord = new Gson().fromJson(coordJson, new CoordTypeToken().getType());
                // Each required JSON column follows this pattern of decoding and then rejecting
                // null. Because the checks are nested, later columns are read only after earlier
                // ones pass, and a throw leaves through finally with the cursor closed.
                if (coord == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.Coord', but it was NULL.");
                } else {
                    String weatherJson = cursor.isNull(weatherIndex) ? null : cursor.getString(weatherIndex);

                    // The token carries the Weather element type; with a raw ArrayList type, Gson
                    // would fill the list with maps instead of Weather objects.
                    ArrayList weather = new Gson().fromJson(weatherJson, new WeatherListTypeToken().getType());
                    if (weather == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Weather>', but it was NULL.");
                    } else {
                        String base = cursor.getString(baseIndex);
                        String mainJson = cursor.isNull(mainIndex) ? null : cursor.getString(mainIndex);

                        Main main = new Gson().fromJson(mainJson, new MainTypeToken().getType());
                        if (main == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.Main', but it was NULL.");
                        } else {
                            long visibility = cursor.getLong(visibilityIndex);
                            String windJson = cursor.isNull(currentWindIndex) ? null : cursor.getString(currentWindIndex);

                            CurrentWind currentWind = new Gson().fromJson(windJson, new CurrentWindTypeToken().getType());
                            if (currentWind == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.CurrentWind', but it was NULL.");
                            } else {
                                long dt = cursor.getLong(dtIndex);
                                String sysJson = cursor.isNull(currentSysIndex) ? null : cursor.getString(currentSysIndex);

                                CurrentSys currentSys = new Gson().fromJson(sysJson, new CurrentSysTypeToken().getType());
                                if (currentSys == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.CurrentSys', but it was NULL.");
                                } else {
                                    // rain is the only JSON column with no null check, so a NULL
                                    // column or a JSON null yields a CurrentWeather whose rain is
                                    // null.
                                    String rainJson = !cursor.isNull(rainIndex) ? cursor.getString(rainIndex) : null;

                                    CurrentRain rain = new Gson().fromJson(rainJson, new CurrentRainTypeToken().getType());

                                    // timezone, id, name and cod are read straight into the call.
                                    // The arguments follow the order of the CurrentWeather
                                    // constructor, so a new column must be placed in the matching
                                    // position.
                                    currentWeather = new CurrentWeather(placeId, isForceReload, timeId, latLngKey, coord, weather, base, main, visibility, currentWind, dt, currentSys, rain, cursor.getLong(timezoneIndex), cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getLong(codIndex));
                                }
                            }
                        }
                    }
                }
            }
            return currentWeather;
        } finally {
            // This runs on every exit path, including a conversion throw: the cursor closes first,
            // then query.release().
            cursor.close();
            query.release();
        }
    }
}
