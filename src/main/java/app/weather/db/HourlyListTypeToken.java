package app.weather.db;

import com.ralretra.weathersunnypro.vo.Hourly;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Hourly>, element type included, readable at runtime despite erasure.
 */
public final class HourlyListTypeToken extends h8.a_2<ArrayList<Hourly>> {
}
