/*
 * Gives Gson the Coord type when CurrentWeatherDao decodes the coord column.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.Coord;

public final class CoordTypeToken extends TypeToken<Coord> {
}
