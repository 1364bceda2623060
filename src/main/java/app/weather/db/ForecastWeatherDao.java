package app.weather.db;

import android.database.Cursor;

import com.ralretra.weathersunnypro.vo.ForecastWeather;

import adapter.InsertAdapter;

import converter.Converters;

import i2.i0_2;

import s1.x_2;

import java.util.ArrayList;

/**
 * Reads and writes cached forecasts, one row per place id.
 */
public final class ForecastWeatherDao {

    public final x_2 database;

    public final InsertAdapter insertionAdapter;

    public final Converters gson;

    /**
     * Kind 1, so this holds the reload-flag update, not the delete.
     */
    public final ForecastWeatherQuery updateForceReloadStatement;

    public ForecastWeatherDao(final x_2 __db) {
        this.gson = new Converters();
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 10);
        new ForecastWeatherQuery(__db, 0);
        this.updateForceReloadStatement = new ForecastWeatherQuery(__db, 1);
    }

    /**
     * j() runs in finally, whether or not u throws; n() runs only after u succeeds.
     */
    public void insert(ForecastWeather entity) {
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
     * Returns null when no row matches. placeId is a LIKE pattern, so % and _ act as wildcards,
     * and only the first match is used.
     */
    public ForecastWeather findByPlaceId(String str) {
        Object obj;
        Object obj2;

        s1.b0_2 query = s1.b0_2.a(1, "SELECT * FROM ForecastWeather WHERE placeId LIKE ? LIMIT 1");
        query.l(1, str);
        this.database.b();
        Cursor cursor = i0_2.m(this.database, query);
        try {
            int placeIdIndex = ta.a0_2.k(cursor, "placeId");
            int isForceReloadIndex = ta.a0_2.k(cursor, "isForceReload");
            int timeIdIndex = ta.a0_2.k(cursor, "timeId");
            int latLngKeyIndex = ta.a0_2.k(cursor, "latLngKey");
            int latIndex = ta.a0_2.k(cursor, "lat");
            int lngIndex = ta.a0_2.k(cursor, "lng");
            int timezoneIndex = ta.a0_2.k(cursor, "timezone");
            int timezoneOffsetIndex = ta.a0_2.k(cursor, "timezoneOffset");
            int hourlyIndex = ta.a0_2.k(cursor, "hourly");
            int dailyIndex = ta.a0_2.k(cursor, "daily");
            ForecastWeather forecastWeather = null;
            if (cursor.moveToFirst()) {
                String placeId = cursor.getString(placeIdIndex);
                // Any nonzero stored integer reads as true.
                boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                long timeId = cursor.getLong(timeIdIndex);
                String latLngKey = cursor.getString(latLngKeyIndex);
                // lat and lng are read as full doubles from their own columns.
                double lat = cursor.getDouble(latIndex);
                double lng = cursor.getDouble(lngIndex);
                String timezone = cursor.getString(timezoneIndex);
                long timezoneOffset = cursor.getLong(timezoneOffsetIndex);
                String hourlyJson = cursor.isNull(hourlyIndex) ? null : cursor.getString(hourlyIndex);
                Converters gson = this.gson;
                gson.getClass();

                obj = new a8.n_2().b(hourlyJson, new HourlyListTypeToken().b);

                ArrayList arrayList = (ArrayList) obj;
                // hourly and daily must both convert to non-null lists, or the read throws
                // IllegalStateException.
                if (arrayList == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Hourly>', but it was NULL.");
                } else {
                    String dailyJson = !cursor.isNull(dailyIndex) ? cursor.getString(dailyIndex) : null;

                    obj2 = new a8.n_2().b(dailyJson, new DailyListTypeToken().b);

                    ArrayList arrayList2 = (ArrayList) obj2;
                    if (arrayList2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Daily>', but it was NULL.");
                    } else {
                        forecastWeather = new ForecastWeather(placeId, isForceReload, timeId, latLngKey, lat, lng, timezone, timezoneOffset, arrayList, arrayList2);
                    }
                }
            }
            return forecastWeather;
        } finally {
            // This runs on every exit path, including a conversion throw.
            cursor.close();
            query.w();
        }
    }
}
