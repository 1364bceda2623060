package app.repository;

import com.ralretra.weathersunnypro.vo.WorldCity;

import java.util.ArrayList;

/**
 * A subclass keeps ArrayList<WorldCity> readable at runtime despite generic erasure.
 */
public final class WorldCityListType extends h8.a_2<ArrayList<WorldCity>> {
}
