/*
 * Gives Gson the CurrentSys type when CurrentWeatherDao decodes the currentSys column.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.CurrentSys;

public final class CurrentSysTypeToken extends TypeToken<CurrentSys> {
}
