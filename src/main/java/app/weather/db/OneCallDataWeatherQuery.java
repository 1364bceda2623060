package app.weather.db;

import s1.x_2;

public final class OneCallDataWeatherQuery extends k.d_2 {
    public final int kind;

    public OneCallDataWeatherQuery(x_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Kind 0 deletes every row; any other kind updates the reload flag of one place.
    @Override
    public String n() {
        switch (kind) {
            case 0:
                return "DELETE FROM OneCallDataWeather";
            default:
                return "UPDATE OneCallDataWeather SET isForceReload=? WHERE placeId =?";
        }
    }
}
