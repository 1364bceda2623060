package app.weather.db;

import com.ralretra.weathersunnypro.vo.uimodel.Config;

/**
 * Subclassing keeps Config as a type argument that reflection can read at runtime.
 */
public final class ConfigTypeToken extends h8.a_2<Config> {
}
