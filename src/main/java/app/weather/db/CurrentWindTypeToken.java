/*
 * Gives Gson the CurrentWind type when CurrentWeatherDao decodes the currentWind column.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.CurrentWind;

public final class CurrentWindTypeToken extends TypeToken<CurrentWind> {
}
