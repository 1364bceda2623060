package app.weather.db;

import s1.x_2;

/**
 * kind is fixed at construction and selects which SQL text this instance returns.
 */
public final class CurrentWeatherQuery extends k.d_2 {
    public final int kind;

    public CurrentWeatherQuery(x_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Kind 0 deletes every row; any other kind updates the reload flag of one place.
    @Override
    public String n() {
        switch (kind) {
            case 0:
                return "DELETE FROM CurrentWeather";
            default:
                // The parameters bind in order: the reload flag first, the place id second.
                return "UPDATE CurrentWeather SET isForceReload=? WHERE placeId =?";
        }
    }
}
