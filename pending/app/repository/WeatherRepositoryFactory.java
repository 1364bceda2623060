package app.repository;

import app.api.ApiClient;
import app.location.WidgetUpdater;
import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PreferenceStore;
import app.weather.db.WeatherDao;

/**
 * Each get asks every provider again and builds a new ConnectionCollectContinuation; nothing is
 * cached in this class.
 */
public final class WeatherRepositoryFactory implements x9.b_2 {
    public final y9.a_2 apiClientProvider;
    public final y9.a_2 placeDaoProvider;
    public final y9.a_2 currentWeatherDaoProvider;
    public final y9.a_2 alertDaoProvider;
    public final y9.a_2 favoriteDaoProvider;
    public final y9.a_2 forecastDaoProvider;
    public final y9.a_2 locationProvider;
    public final y9.a_2 historyDaoProvider;

    public WeatherRepositoryFactory(x9.e_2 apiClient, x9.e_2 placeDAO, x9.e_2 currentWeatherDAO, x9.e_2 alertDAO, x9.e_2 favoriteDAO, x9.e_2 forecastDAO, WidgetUpdaterFactory appLocationManager, x9.e_2 appSharedPreferences) {
        this.apiClientProvider = apiClient;
        this.placeDaoProvider = placeDAO;
        this.currentWeatherDaoProvider = currentWeatherDAO;
        this.alertDaoProvider = alertDAO;
        this.favoriteDaoProvider = favoriteDAO;
        this.forecastDaoProvider = forecastDAO;
        this.locationProvider = appLocationManager;
        historyDaoProvider = appSharedPreferences;
    }

    @Override
    public final Object get() {
        // Argument order must match the ConnectionCollectContinuation constructor. Go by the
        // casts, not the field names: placeDaoProvider supplies a ForecastWeatherDao,
        // alertDaoProvider an AirPollutionDao, favoriteDaoProvider a WeatherDao,
        // forecastDaoProvider an OneCallDataWeatherDao and historyDaoProvider a PreferenceStore.
        ConnectionCollectContinuation newInstance = new ConnectionCollectContinuation(
                (ApiClient) apiClientProvider.get(),
                (ForecastWeatherDao) placeDaoProvider.get(),
                (CurrentWeatherDao) currentWeatherDaoProvider.get(),
                (AirPollutionDao) alertDaoProvider.get(),
                (WeatherDao) favoriteDaoProvider.get(),
                (OneCallDataWeatherDao) forecastDaoProvider.get(),
                (WidgetUpdater) locationProvider.get(),
                (PreferenceStore) historyDaoProvider.get()
        );
        return newInstance;
    }
}
