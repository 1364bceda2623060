package app.weather.db;

/**
 * The WorldCity table's DAO type, as AppDatabase hands it out; PlaceDao implements it.
 */
public interface WorldCityDao {
}
