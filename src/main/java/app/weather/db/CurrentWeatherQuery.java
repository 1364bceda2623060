package app.weather.db;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * kind is fixed at construction and selects which SQL text this instance returns.
 */
public final class CurrentWeatherQuery extends SharedSQLiteStatement {
    public final int kind;

    public CurrentWeatherQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Kind 0 deletes every row; any other kind updates the reload flag of one place.
    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM CurrentWeather";
            default:
                // The parameters bind in order: the reload flag first, the place id second.
                return "UPDATE CurrentWeather SET isForceReload=? WHERE placeId =?";
        }
    }
}
