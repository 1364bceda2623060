/*
 * Builds WeatherRepository instances for Dagger from eight providers, one per constructor
 * argument: the API client, five DAOs, the widget updater and the preference store.
 */
package app.repository;

import app.api.ApiClient;
import app.location.WidgetUpdater;
import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PreferenceStore;
import app.weather.db.ChartWeatherDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get asks every provider again and builds a new WeatherRepository; nothing is
 * cached in this class.
 */
public final class WeatherRepositoryFactory implements Factory {
    /**
     * Every provider has the raw Provider type, so get casts each result to the constructor's
     * parameter type. A provider bound to the wrong type fails with ClassCastException when get
     * runs, not when the factory is built.
     */
    public final Provider apiClientProvider;
    public final Provider forecastWeatherDaoProvider;
    public final Provider currentWeatherDaoProvider;
    public final Provider airPollutionDaoProvider;
    public final Provider chartWeatherDaoProvider;
    public final Provider oneCallDataWeatherDaoProvider;
    public final Provider widgetUpdaterProvider;
    public final Provider preferenceStoreProvider;

    /**
     * Swapping two Provider arguments at a call site still compiles because all of them share one
     * raw type. The mistake only shows up as a cast failure in get.
     */
    public WeatherRepositoryFactory(Provider apiClient, Provider forecastWeatherDAO, Provider currentWeatherDAO, Provider airPollutionDAO, Provider chartWeatherDAO, Provider oneCallDataWeatherDAO, Provider widgetUpdater, Provider appSharedPreferences) {
        this.apiClientProvider = apiClient;
        this.forecastWeatherDaoProvider = forecastWeatherDAO;
        this.currentWeatherDaoProvider = currentWeatherDAO;
        this.airPollutionDaoProvider = airPollutionDAO;
        this.chartWeatherDaoProvider = chartWeatherDAO;
        this.oneCallDataWeatherDaoProvider = oneCallDataWeatherDAO;
        this.widgetUpdaterProvider = widgetUpdater;
        // appSharedPreferences is stored as preferenceStoreProvider, whose result get casts to
        // PreferenceStore.
        preferenceStoreProvider = appSharedPreferences;
    }

    @Override
    public final Object get() {
        // Argument order must match the WeatherRepository constructor.
        return new WeatherRepository(
                (ApiClient) apiClientProvider.get(),
                (ForecastWeatherDao) forecastWeatherDaoProvider.get(),
                (CurrentWeatherDao) currentWeatherDaoProvider.get(),
                (AirPollutionDao) airPollutionDaoProvider.get(),
                (ChartWeatherDao) chartWeatherDaoProvider.get(),
                (OneCallDataWeatherDao) oneCallDataWeatherDaoProvider.get(),
                (WidgetUpdater) widgetUpdaterProvider.get(),
                (PreferenceStore) preferenceStoreProvider.get()
        );
    }
}
