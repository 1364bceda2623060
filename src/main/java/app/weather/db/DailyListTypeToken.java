package app.weather.db;

import com.ralretra.weathersunnypro.vo.Daily;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Daily>, element type included, readable at runtime despite erasure.
 */
public final class DailyListTypeToken extends h8.a_2<ArrayList<Daily>> {
}
