/*
 * Captures the Config type as a Gson TypeToken for JSON conversion.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.uimodel.Config;

public final class ConfigTypeToken extends TypeToken<Config> {
}
