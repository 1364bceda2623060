package app.weather.db;

import s1.x_2;

public final class ForecastWeatherQuery extends k.d_2 {
    public final int kind;

    public ForecastWeatherQuery(x_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Kind 0 deletes every row; any other kind updates the reload flag of one place.
    @Override
    public String n() {
        switch (kind) {
            case 0:
                return "DELETE FROM ForecastWeather";
            default:
                return "UPDATE ForecastWeather SET isForceReload=? WHERE placeId =?";
        }
    }
}
