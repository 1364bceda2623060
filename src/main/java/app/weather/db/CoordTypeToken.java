package app.weather.db;

import com.ralretra.weathersunnypro.vo.Coord;

/**
 * Subclassing keeps Coord as a type argument readable at runtime.
 */
public final class CoordTypeToken extends h8.a_2<Coord> {
}
