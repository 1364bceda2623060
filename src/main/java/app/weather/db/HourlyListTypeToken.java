/*
 * Keeps the ArrayList<Hourly> element type at runtime so Gson can decode the forecast's hourly
 * column.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.Hourly;

import java.util.ArrayList;

public final class HourlyListTypeToken extends TypeToken<ArrayList<Hourly>> {
}
