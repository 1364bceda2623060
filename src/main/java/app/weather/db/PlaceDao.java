package app.weather.db;

import adapter.InsertAdapter;

import s1.x_2;

/**
 * The insertion adapter is built on this DAO and the same database handle.
 */
public final class PlaceDao implements WorldCityDao {

    public final x_2 database;

    public final InsertAdapter insertionAdapter;

    public PlaceDao(x_2 __db) {
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(this, __db, 13);
    }
}
