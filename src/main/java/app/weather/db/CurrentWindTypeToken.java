package app.weather.db;

import com.ralretra.weathersunnypro.vo.CurrentWind;

/**
 * Subclassing keeps CurrentWind as a type argument readable at runtime.
 */
public final class CurrentWindTypeToken extends h8.a_2<CurrentWind> {
}
