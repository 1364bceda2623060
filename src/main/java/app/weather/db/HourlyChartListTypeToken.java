package app.weather.db;

import com.ralretra.weathersunnypro.vo.HourlyChart;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<HourlyChart>, element type included, readable at runtime despite
 * erasure.
 */
public final class HourlyChartListTypeToken extends h8.a_2<ArrayList<HourlyChart>> {
}
