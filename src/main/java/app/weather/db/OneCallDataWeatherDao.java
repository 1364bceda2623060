/*
 * Holds the Room database, a Converters instance, an InsertAdapter and the shared statement that
 * sets isForceReload for one placeId in OneCallDataWeather. The statement is kind 1 of
 * OneCallDataWeatherQuery and binds the flag, then the place id.
 */
package app.weather.db;

import adapter.InsertAdapter;

import converter.Converters;

import androidx.room.RoomDatabase;

public final class OneCallDataWeatherDao {

    public final RoomDatabase database;

    public final InsertAdapter insertionAdapter;

    public final Converters gson;

    public final OneCallDataWeatherQuery updateForceReloadStatement;

    public OneCallDataWeatherDao(final RoomDatabase database) {
        this.gson = new Converters();
        this.database = database;
        this.insertionAdapter = new InsertAdapter(this, database, 11);
        new OneCallDataWeatherQuery(database, 0);
        this.updateForceReloadStatement = new OneCallDataWeatherQuery(database, 1);
    }
}
