/*
 * Gives Gson the full ArrayList<WorldCity> type by subclassing TypeToken.
 */
package app.repository;

import com.ralretra.weathersunnypro.vo.WorldCity;

import java.util.ArrayList;

public final class WorldCityListType extends com.google.gson.reflect.TypeToken<ArrayList<WorldCity>> {
}
