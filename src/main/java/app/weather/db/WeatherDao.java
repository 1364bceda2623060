package app.weather.db;

import adapter.InsertAdapter;

import converter.Converters;

import s1.x_2;

/**
 * Each DAO builds its own Converters; the adapter shares this DAO's database handle.
 */
public final class WeatherDao {

    public final x_2 database;

    public final InsertAdapter insertionAdapter;

    public final Converters gson;

    public WeatherDao(x_2 __db) {
        this.gson = new Converters();
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 8);
    }
}
