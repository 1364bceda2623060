/*
 * Keeps the ArrayList<HourlyChart> element type at runtime, which a Class object alone cannot
 * express, so Gson can use it.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.HourlyChart;

import java.util.ArrayList;

public final class HourlyChartListTypeToken extends TypeToken<ArrayList<HourlyChart>> {
}
