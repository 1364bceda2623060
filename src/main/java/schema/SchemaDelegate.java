/*
 * Gives Room's open helper the SQL that builds and removes the schema. createAllTables runs each
 * CREATE statement in array order, dropAllTables drops each name in TABLES, and onOpen hands the
 * opened database to the AppDatabase_Impl given at construction. TABLES and CREATE list the same
 * seven tables, so a table added to one must be added to the other.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralretra.weathersunnypro.db.AppDatabase_Impl;

/**
 * Creates, drops and opens the tables of AppDatabase, one per entity in vo/. The weather tables
 * are keyed by place id; Place and WorldCity by their own id.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * No CREATE statement declares a foreign key, so the tables can be dropped in any order.
     */
    public static final String[] TABLES = {"ForecastWeather", "WorldCity", "CurrentWeather", "Place", "AirPollution", "ChartWeather", "OneCallDataWeather"};

    /**
     * IF NOT EXISTS keeps a statement from failing when its table is already there. `order` is
     * quoted because ORDER is an SQL keyword. Lists and objects are TEXT columns, and
     * isForceReload is an INTEGER holding 0 or 1. WorldCity keeps lat and lng as TEXT, while every
     * other table uses REAL for them.
     */
    public static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `ForecastWeather` (`placeId` TEXT NOT NULL, `isForceReload` INTEGER NOT NULL, `timeId` INTEGER NOT NULL, `latLngKey` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `timezone` TEXT NOT NULL, `timezoneOffset` INTEGER NOT NULL, `hourly` TEXT NOT NULL, `daily` TEXT NOT NULL, PRIMARY KEY(`placeId`))",
        "CREATE TABLE IF NOT EXISTS `WorldCity` (`id` TEXT NOT NULL, `city` TEXT NOT NULL, `cityAscii` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `country` TEXT NOT NULL, `iso2` TEXT NOT NULL, `adminName` TEXT, `adminNameAscii` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `CurrentWeather` (`placeId` TEXT NOT NULL, `isForceReload` INTEGER NOT NULL, `timeId` INTEGER NOT NULL, `latLngKey` TEXT NOT NULL, `coord` TEXT NOT NULL, `weather` TEXT NOT NULL, `base` TEXT NOT NULL, `main` TEXT NOT NULL, `visibility` INTEGER NOT NULL, `currentWind` TEXT NOT NULL, `dt` INTEGER NOT NULL, `currentSys` TEXT NOT NULL, `rain` TEXT, `timezone` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `cod` INTEGER NOT NULL, PRIMARY KEY(`placeId`))",
        "CREATE TABLE IF NOT EXISTS `Place` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `isForceReload` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `AirPollution` (`placeId` TEXT NOT NULL, `timeId` INTEGER NOT NULL, `latLngKey` TEXT NOT NULL, `coord` TEXT NOT NULL, `current` TEXT NOT NULL, `historical` TEXT NOT NULL, PRIMARY KEY(`placeId`))",
        "CREATE TABLE IF NOT EXISTS `ChartWeather` (`placeId` TEXT NOT NULL, `isForceReload` INTEGER NOT NULL, `timeId` INTEGER NOT NULL, `latLngKey` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `timezone` TEXT NOT NULL, `timezoneOffset` INTEGER NOT NULL, `hourly` TEXT NOT NULL, PRIMARY KEY(`placeId`))",
        "CREATE TABLE IF NOT EXISTS `OneCallDataWeather` (`placeId` TEXT NOT NULL, `isForceReload` INTEGER NOT NULL, `timeId` INTEGER NOT NULL, `latLngKey` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `timezone` TEXT NOT NULL, `timezoneOffset` INTEGER NOT NULL, `hourly` TEXT NOT NULL, PRIMARY KEY(`placeId`))",
    };

    public final AppDatabase_Impl database;

    /** kind is the merge id the generated code passed; this delegate has one kind only. */
    public SchemaDelegate(AppDatabase_Impl database, int version, int kind) {
        // Only version reaches the superclass; kind is not stored.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            // IF EXISTS makes dropping a table that was never created a no-op. Each name is
            // spliced into the SQL inside backticks, so it must not contain a backtick itself.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * No rows are inserted after the tables are created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // This is the only use of the database field.
        database.onOpen(db);
    }
}
