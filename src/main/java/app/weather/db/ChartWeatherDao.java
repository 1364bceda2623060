/*
 * Holds the Room database, a Converters instance and an InsertAdapter created from this object and
 * that same database, all set once in the constructor.
 */
package app.weather.db;

import adapter.InsertAdapter;

import converter.Converters;

import androidx.room.RoomDatabase;

public final class ChartWeatherDao {

    public final RoomDatabase database;

    public final InsertAdapter insertionAdapter;

    public final Converters gson;

    public ChartWeatherDao(RoomDatabase __db) {
        this.gson = new Converters();
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 8);
    }
}
