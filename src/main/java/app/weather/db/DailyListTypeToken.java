/*
 * Keeps the ArrayList<Daily> element type at runtime so Gson can decode the forecast's daily
 * column.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.Daily;

import java.util.ArrayList;

public final class DailyListTypeToken extends TypeToken<ArrayList<Daily>> {
}
