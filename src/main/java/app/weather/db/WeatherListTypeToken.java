package app.weather.db;

import com.ralretra.weathersunnypro.vo.Weather;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Weather>, element type included, readable at runtime despite
 * erasure.
 */
public final class WeatherListTypeToken extends h8.a_2<ArrayList<Weather>> {
}
