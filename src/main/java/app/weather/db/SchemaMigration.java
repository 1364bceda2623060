package app.weather.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import schema.SchemaDelegate;

/**
 * The steps from schema 1, 2 and 3 to the next one (kind 4, 5 and 6 in Migrations). The weather
 * tables only cache what the API sends, so each step drops them and creates the current tables;
 * Place and WorldCity keep their rows.
 */
public final class SchemaMigration extends Migration {

    public SchemaMigration(int kind) {
        super(kind - 3, kind - 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        for (String table : new String[]{"ForecastWeather", "CurrentWeather", "AirPollution", "ChartWeather", "OneCallDataWeather"}) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        for (String sql : SchemaDelegate.CREATE) {
            db.execSQL(sql);
        }
    }
}
