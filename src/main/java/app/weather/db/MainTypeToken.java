package app.weather.db;

import com.ralretra.weathersunnypro.vo.Main;

/**
 * Subclassing keeps Main as a type argument readable at runtime.
 */
public final class MainTypeToken extends h8.a_2<Main> {
}
