package app.weather.db;

/**
 * The WorldCity table's DAO type, as AppDatabase hands it out; WorldCityDaoImpl implements it.
 */
public interface WorldCityDao {
}
