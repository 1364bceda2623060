/*
 * Implements the Room database by building the open helper from the configuration and a schema
 * delegate, registering the seven tables the invalidation tracker observes, and emptying them all
 * in one transaction. Each DAO getter creates its DAO lazily with double-checked locking on a
 * volatile field, locking on the database instance, so each DAO is built at most once and then
 * shared. The schema delegate calls onOpen, which stores the opened database and starts change
 * tracking on it.
 */
package com.ralretra.weathersunnypro.db;

import android.content.Context;

import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.WorldCityDaoImpl;
import app.weather.db.PlaceDao;
import app.weather.db.ChartWeatherDao;
import app.weather.db.WorldCityDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import schema.SchemaDelegate;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are volatile so that a reader outside the lock sees either null or a fully
     * built DAO, which the double-checked getters below rely on.
     */
    public volatile WorldCityDaoImpl worldCityDao;
    public volatile AirPollutionDao airPollutionDao;
    public volatile ChartWeatherDao chartWeatherDao;
    public volatile CurrentWeatherDao currentWeatherDao;
    public volatile ForecastWeatherDao forecastWeatherDao;
    public volatile OneCallDataWeatherDao oneCallDataWeatherDao;
    public volatile PlaceDao placeDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. The seven names are the
        // tables whose changes the tracker reports to observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ForecastWeather", "WorldCity", "CurrentWeather", "Place", "AirPollution", "ChartWeather", "OneCallDataWeather");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings are the identity hash and the legacy hash that RoomOpenHelper
        // compares with the hash stored in the database file to detect a schema mismatch.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new SchemaDelegate(this, 4, 1), "2cee29041aa6433d799cc12ba1223239", "b512af62f16723adf3215ee6093313f2");
        Context context = config.context;
        // Fails at once with a Kotlin null-check exception if the configuration has no context,
        // before the builder uses it.
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(config.name);
        builder.callback(openHelperCallback);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        // The configuration's factory creates the real helper, so the name and the RoomOpenHelper
        // callback set above decide which file is opened and how creation and opening are handled.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        // No auto-migrations are used, so a new empty list is returned whatever specs are passed
        // in.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each DAO class to an empty list, telling Room that none of them needs a type
        // converter.
        HashMap hashMap = new HashMap();
        hashMap.put(ForecastWeatherDao.class, Collections.emptyList());
        hashMap.put(CurrentWeatherDao.class, Collections.emptyList());
        hashMap.put(WorldCityDao.class, Collections.emptyList());
        hashMap.put(PlaceDao.class, Collections.emptyList());
        hashMap.put(AirPollutionDao.class, Collections.emptyList());
        hashMap.put(ChartWeatherDao.class, Collections.emptyList());
        hashMap.put(OneCallDataWeatherDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws unless main-thread queries were allowed, because deleting every row blocks on
        // disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction. If one throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls every table back, so either all tables
            // are emptied or none are.
            super.beginTransaction();
            for (String table : SchemaDelegate.TABLES) {
                // Only rows are deleted and the tables stay. Backticks let a table name that
                // matches an SQL keyword still parse.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /** The schema delegate's open step: keeps the database and starts the invalidation tracker. */
    public final void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final AirPollutionDao airPollutionDao() {
        AirPollutionDao airPollutionDao;
        // Fast path with no lock once the DAO exists. The second null check inside the lock stops
        // two threads that both saw null from each creating a DAO. Every getter below repeats this
        // pattern.
        if (this.airPollutionDao != null) {
            return this.airPollutionDao;
        }
        synchronized (this) {
            if (this.airPollutionDao == null) {
                this.airPollutionDao = new AirPollutionDao(this);
            }
            // Copying the field into a local while holding the lock returns either the instance
            // just stored or the one another thread created first.
            airPollutionDao = this.airPollutionDao;
        }
        return airPollutionDao;
    }

    @Override
    public final ChartWeatherDao chartWeatherDao() {
        ChartWeatherDao chartWeatherDao;
        if (this.chartWeatherDao != null) {
            return this.chartWeatherDao;
        }
        synchronized (this) {
            if (this.chartWeatherDao == null) {
                this.chartWeatherDao = new ChartWeatherDao(this);
            }
            chartWeatherDao = this.chartWeatherDao;
        }
        return chartWeatherDao;
    }

    @Override
    public final CurrentWeatherDao currentWeatherDao() {
        CurrentWeatherDao currentWeatherDao;
        if (this.currentWeatherDao != null) {
            return this.currentWeatherDao;
        }
        synchronized (this) {
            if (this.currentWeatherDao == null) {
                this.currentWeatherDao = new CurrentWeatherDao(this);
            }
            currentWeatherDao = this.currentWeatherDao;
        }
        return currentWeatherDao;
    }

    @Override
    public final ForecastWeatherDao forecastWeatherDao() {
        ForecastWeatherDao forecastWeatherDao;
        if (this.forecastWeatherDao != null) {
            return this.forecastWeatherDao;
        }
        synchronized (this) {
            if (this.forecastWeatherDao == null) {
                this.forecastWeatherDao = new ForecastWeatherDao(this);
            }
            forecastWeatherDao = this.forecastWeatherDao;
        }
        return forecastWeatherDao;
    }

    @Override
    public final OneCallDataWeatherDao oneCallDataWeatherDao() {
        OneCallDataWeatherDao oneCallDataWeatherDao;
        if (this.oneCallDataWeatherDao != null) {
            return this.oneCallDataWeatherDao;
        }
        synchronized (this) {
            if (this.oneCallDataWeatherDao == null) {
                this.oneCallDataWeatherDao = new OneCallDataWeatherDao(this);
            }
            oneCallDataWeatherDao = this.oneCallDataWeatherDao;
        }
        return oneCallDataWeatherDao;
    }

    @Override
    public final PlaceDao placeDao() {
        PlaceDao placeDao;
        if (this.placeDao != null) {
            return this.placeDao;
        }
        synchronized (this) {
            if (this.placeDao == null) {
                this.placeDao = new PlaceDao(this);
            }
            placeDao = this.placeDao;
        }
        return placeDao;
    }

    @Override
    public final WorldCityDao worldCityDao() {
        // The field is declared as WorldCityDaoImpl but returned as WorldCityDao, so WorldCityDaoImpl must remain
        // a WorldCityDao for this to compile.
        WorldCityDaoImpl worldCityDao;
        if (this.worldCityDao != null) {
            return this.worldCityDao;
        }
        synchronized (this) {
            if (this.worldCityDao == null) {
                this.worldCityDao = new WorldCityDaoImpl(this);
            }
            worldCityDao = this.worldCityDao;
        }
        return worldCityDao;
    }
}
