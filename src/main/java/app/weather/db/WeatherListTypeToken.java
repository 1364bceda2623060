/*
 * Keeps the ArrayList<Weather> element type at runtime so Gson can decode the weather column.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.Weather;

import java.util.ArrayList;

public final class WeatherListTypeToken extends TypeToken<ArrayList<Weather>> {
}
