/*
 * Gives Gson the CurrentRain type when CurrentWeatherDao decodes the rain column.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.CurrentRain;

public final class CurrentRainTypeToken extends TypeToken<CurrentRain> {
}
