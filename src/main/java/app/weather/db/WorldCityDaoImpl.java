/*
 * Implements WorldCityDao over the given Room database, keeping that database and an insert
 * adapter built for it.
 */
package app.weather.db;

import adapter.InsertAdapter;

import androidx.room.RoomDatabase;

public final class WorldCityDaoImpl implements WorldCityDao {

    public final RoomDatabase database;

    public final InsertAdapter insertionAdapter;

    public WorldCityDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 13);
    }
}
