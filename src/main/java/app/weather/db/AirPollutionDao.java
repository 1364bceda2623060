/*
 * Holds the Room database, a Converters instance and an InsertAdapter created from this object and
 * that same database. The constructor also builds a DaoStatement against the same database.
 */
package app.weather.db;

import adapter.DaoStatement;
import adapter.InsertAdapter;

import converter.Converters;

import androidx.room.RoomDatabase;

public final class AirPollutionDao {

    public final RoomDatabase database;

    public final InsertAdapter insertionAdapter;

    public final Converters gson;

    public AirPollutionDao(RoomDatabase __db) {
        this.gson = new Converters();
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 7);
        new DaoStatement(this, __db, 1);
    }
}
