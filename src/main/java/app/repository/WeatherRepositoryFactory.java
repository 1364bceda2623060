package app.repository;

import app.api.ApiClient;
import app.location.WidgetUpdater;
import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PreferenceStore;
import app.weather.db.WeatherDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get asks every provider again and builds a new WeatherRepository; nothing is
 * cached in this class.
 */
public final class WeatherRepositoryFactory implements Factory {
    public final Provider apiClientProvider;
    public final Provider placeDaoProvider;
    public final Provider currentWeatherDaoProvider;
    public final Provider alertDaoProvider;
    public final Provider favoriteDaoProvider;
    public final Provider forecastDaoProvider;
    public final Provider locationProvider;
    public final Provider historyDaoProvider;

    public WeatherRepositoryFactory(Provider apiClient, Provider placeDAO, Provider currentWeatherDAO, Provider alertDAO, Provider favoriteDAO, Provider forecastDAO, Provider appLocationManager, Provider appSharedPreferences) {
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
        WeatherRepository newInstance = new WeatherRepository(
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
