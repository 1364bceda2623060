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

import i2.i0_2;

import s1.x_2;

import java.util.ArrayList;

/**
 * Reads and writes cached current weather, one row per place id.
 */
public final class CurrentWeatherDao {

    public final x_2 database;

    public final InsertAdapter insertionAdapter;

    public final Converters gson;

    /**
     * Kind 1, so this holds the reload-flag update, not the delete.
     */
    public final CurrentWeatherQuery updateForceReloadStatement;

    public CurrentWeatherDao(x_2 __db) {
        this.gson = new Converters();
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 9);
        new CurrentWeatherQuery(__db, 0);
        this.updateForceReloadStatement = new CurrentWeatherQuery(__db, 1);
    }

    /**
     * n() is reached only if u returns normally. j() runs in finally, so it also runs when the
     * insert throws, before the exception propagates.
     */
    public void insert(CurrentWeather entity) {
        x_2 database = this.database;
        database.b();
        database.c();
        try {
            this.insertionAdapter.u(entity);
            database.n();
        } finally {
            database.j();
        }
    }

    /**
     * Returns null when no row matches. placeId is used as a LIKE pattern, so % and _ in it act as
     * wildcards, and LIMIT 1 keeps only the first match.
     */
    public CurrentWeather findByPlaceId(String str) {
        Object fromJson;
        Object fromJson2;
        Object fromJson3;
        Object fromJson4;
        Object fromJson5;
        s1.b0_2 query = s1.b0_2.a(1, "SELECT * FROM CurrentWeather WHERE placeId LIKE ? LIMIT 1");
        // Index 1 refers to the query's only placeholder.
        query.l(1, str);
        this.database.b();
        Cursor cursor = i0_2.m(this.database, query);
        try {
            // Columns are resolved by name, so reads don't depend on the column order of SELECT *.
            int placeIdIndex = ta.a0_2.k(cursor, "placeId");
            int isForceReloadIndex = ta.a0_2.k(cursor, "isForceReload");
            int timeIdIndex = ta.a0_2.k(cursor, "timeId");
            int latLngKeyIndex = ta.a0_2.k(cursor, "latLngKey");
            int coordIndex = ta.a0_2.k(cursor, "coord");
            int weatherIndex = ta.a0_2.k(cursor, "weather");
            int baseIndex = ta.a0_2.k(cursor, "base");
            int mainIndex = ta.a0_2.k(cursor, "main");
            int visibilityIndex = ta.a0_2.k(cursor, "visibility");
            int currentWindIndex = ta.a0_2.k(cursor, "currentWind");
            int dtIndex = ta.a0_2.k(cursor, "dt");
            int currentSysIndex = ta.a0_2.k(cursor, "currentSys");
            int rainIndex = ta.a0_2.k(cursor, "rain");
            int timezoneIndex = ta.a0_2.k(cursor, "timezone");
            int idIndex = ta.a0_2.k(cursor, "id");
            int nameIndex = ta.a0_2.k(cursor, "name");
            int codIndex = ta.a0_2.k(cursor, "cod");
            CurrentWeather currentWeather = null;
            if (cursor.moveToFirst()) {
                String placeId = cursor.getString(placeIdIndex);
                // The flag is stored as an integer; any nonzero value reads as true.
                boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                long timeId = cursor.getLong(timeIdIndex);
                String latLngKey = cursor.getString(latLngKeyIndex);
                String coordJson = cursor.isNull(coordIndex) ? null : cursor.getString(coordIndex);
                Converters gson = this.gson;
                // getClass() throws NullPointerException if gson is null; each parse below builds
                // its own instance.
                gson.getClass();

                Object parsed = new a8.n_2().b(coordJson, new CoordTypeToken().b);
                fromJson = parsed;

                Coord coord = (Coord) fromJson;
                // Coord, weather, main, currentWind and currentSys must convert to non-null
                // values. Otherwise the whole read throws instead of returning a partial object.
                if (coord == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.Coord', but it was NULL.");
                } else {
                    String weatherJson = cursor.isNull(weatherIndex) ? null : cursor.getString(weatherIndex);

                    parsed = new a8.n_2().b(weatherJson, new WeatherListTypeToken().b);
                    fromJson2 = parsed;

                    ArrayList arrayList = (ArrayList) fromJson2;
                    if (arrayList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Weather>', but it was NULL.");
                    } else {
                        String base = cursor.getString(baseIndex);
                        String mainJson = cursor.isNull(mainIndex) ? null : cursor.getString(mainIndex);

                        parsed = new a8.n_2().b(mainJson, new MainTypeToken().b);
                        fromJson3 = parsed;

                        Main main = (Main) fromJson3;
                        if (main == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.Main', but it was NULL.");
                        } else {
                            long visibility = cursor.getLong(visibilityIndex);
                            String windJson = cursor.isNull(currentWindIndex) ? null : cursor.getString(currentWindIndex);

                            parsed = new a8.n_2().b(windJson, new CurrentWindTypeToken().b);
                            fromJson4 = parsed;

                            CurrentWind currentWind = (CurrentWind) fromJson4;
                            if (currentWind == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.CurrentWind', but it was NULL.");
                            } else {
                                long dt = cursor.getLong(dtIndex);
                                String sysJson = cursor.isNull(currentSysIndex) ? null : cursor.getString(currentSysIndex);

                                parsed = new a8.n_2().b(sysJson, new CurrentSysTypeToken().b);
                                fromJson5 = parsed;

                                CurrentSys currentSys = (CurrentSys) fromJson5;
                                if (currentSys == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'com.ralretra.weathersunnypro.vo.CurrentSys', but it was NULL.");
                                } else {
                                    // rain is the only JSON column allowed to convert to null; it
                                    // is passed on unchecked.
                                    String rainJson = !cursor.isNull(rainIndex) ? cursor.getString(rainIndex) : null;

                                    parsed = new a8.n_2().b(rainJson, new CurrentRainTypeToken().b);

                                    // timezone, id, name and cod are read directly into
                                    // constructor argument positions, so this order must match the
                                    // CurrentWeather constructor.
                                    currentWeather = new CurrentWeather(placeId, isForceReload, timeId, latLngKey, coord, arrayList, base, main, visibility, currentWind, dt, currentSys, (CurrentRain) parsed, cursor.getLong(timezoneIndex), cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getLong(codIndex));
                                }
                            }
                        }
                    }
                }
            }
            return currentWeather;
        } finally {
            // This runs on every exit path, including a conversion throw: the cursor closes first,
            // then query.w().
            cursor.close();
            query.w();
        }
    }
}
