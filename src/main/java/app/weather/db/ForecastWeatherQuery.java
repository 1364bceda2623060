package app.weather.db;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class ForecastWeatherQuery extends SharedSQLiteStatement {
    public final int kind;

    public ForecastWeatherQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Kind 0 deletes every row; any other kind updates the reload flag of one place.
    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM ForecastWeather";
            default:
                return "UPDATE ForecastWeather SET isForceReload=? WHERE placeId =?";
        }
    }
}
