/*
 * Gives Gson the Main type when CurrentWeatherDao decodes the main column.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.Main;

public final class MainTypeToken extends TypeToken<Main> {
}
