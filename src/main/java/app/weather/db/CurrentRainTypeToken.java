package app.weather.db;

import com.ralretra.weathersunnypro.vo.CurrentRain;

/**
 * Subclassing keeps CurrentRain as a type argument readable at runtime.
 */
public final class CurrentRainTypeToken extends h8.a_2<CurrentRain> {
}
