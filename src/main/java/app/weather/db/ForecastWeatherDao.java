/*
 * Stores and loads the cached forecast row for a place through Room. insert runs the insert
 * adapter inside a transaction. findByPlaceId reads at most one row whose placeId matches a LIKE
 * pattern and builds a ForecastWeather from plain columns plus the hourly and daily lists, which
 * it decodes from JSON with Gson, HourlyListTypeToken and DailyListTypeToken. Both methods must
 * run off the main thread, and both share the one RoomDatabase passed to the constructor.
 */
package app.weather.db;

import android.database.Cursor;

import com.ralretra.weathersunnypro.vo.ForecastWeather;

import adapter.InsertAdapter;

import converter.Converters;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

public final class ForecastWeatherDao {

    public final RoomDatabase database;

    public final InsertAdapter insertionAdapter;

    public final Converters gson;

    /**
     * Kind 1 statement that sets isForceReload for one placeId, binding the flag first and the
     * place id second.
     */
    public final ForecastWeatherQuery updateForceReloadStatement;

    public ForecastWeatherDao(final RoomDatabase __db) {
        this.gson = new Converters();
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 10);
        new ForecastWeatherQuery(__db, 0);
        this.updateForceReloadStatement = new ForecastWeatherQuery(__db, 1);
    }

    /**
     * endTransaction() runs in finally, whether or not insert throws; setTransactionSuccessful() runs only after insert succeeds.
     */
    public void insert(ForecastWeather entity) {
        RoomDatabase database = this.database;
        // Checked before beginTransaction, so a main-thread call throws without opening a
        // transaction.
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
     * Returns null when no row matches. The argument is a LIKE pattern, so % and _ act as
     * wildcards ("ab_" also matches "abc") and ASCII letters compare case-insensitively.
     */
    public ForecastWeather findByPlaceId(String placeIdPattern) {
        // The query object goes back to Room's pool in the finally block, after the cursor has
        // been closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ForecastWeather WHERE placeId LIKE ? LIMIT 1", 1);
        query.bindString(1, placeIdPattern);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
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
                // An integer 0 reads as false and any other value reads as true.
                boolean isForceReload = cursor.getInt(isForceReloadIndex) != 0;
                long timeId = cursor.getLong(timeIdIndex);
                String latLngKey = cursor.getString(latLngKeyIndex);
                double lat = cursor.getDouble(latIndex);
                double lng = cursor.getDouble(lngIndex);
                String timezone = cursor.getString(timezoneIndex);
                long timezoneOffset = cursor.getLong(timezoneOffsetIndex);
                String hourlyJson = cursor.isNull(hourlyIndex) ? null : cursor.getString(hourlyIndex);
                Converters gson = this.gson;
                gson.getClass();

                // A SQL NULL in hourly reaches fromJson as null and comes back as null, so it
                // fails the same check as a stored JSON null.
                ArrayList hourly = new Gson().fromJson(hourlyJson, new HourlyListTypeToken().getType());
                if (hourly == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Hourly>', but it was NULL.");
                } else {
                    String dailyJson = !cursor.isNull(dailyIndex) ? cursor.getString(dailyIndex) : null;

                    // daily is decoded only after hourly has passed its check. A null result here
                    // throws, and the throw still closes the cursor and releases the query through
                    // finally.
                    ArrayList daily = new Gson().fromJson(dailyJson, new DailyListTypeToken().getType());
                    if (daily == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<com.ralretra.weathersunnypro.vo.Daily>', but it was NULL.");
                    } else {
                        // The arguments must stay in the order of the ForecastWeather constructor.
                        forecastWeather = new ForecastWeather(placeId, isForceReload, timeId, latLngKey, lat, lng, timezone, timezoneOffset, hourly, daily);
                    }
                }
            }
            // Still null here when moveToFirst found no row.
            return forecastWeather;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
