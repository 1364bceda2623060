/*
 * Keeps the ArrayList<OneCallHourly> element type at runtime, which a Class object alone cannot
 * express, so Gson can use it.
 */
package app.weather.db;

import com.google.gson.reflect.TypeToken;

import com.ralretra.weathersunnypro.vo.OneCallHourly;

import java.util.ArrayList;

public final class OneCallHourlyListTypeToken extends TypeToken<ArrayList<OneCallHourly>> {
}
