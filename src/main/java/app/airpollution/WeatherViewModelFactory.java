package app.airpollution;

import android.content.Context;

import app.repository.MessageRepository;
import app.repository.PlaceRepository;
import app.repository.RepositoryFactory;
import app.repository.WeatherRepository;
import app.repository.WorldCitySource;

/**
 * Provider-backed factory. kind 0 builds this package's WeatherViewModel, and any other kind
 * builds app.place.WeatherViewModel.
 */
public final class WeatherViewModelFactory implements dagger.internal.Factory {
    public final int kind;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider weatherRepoProvider;
    public final javax.inject.Provider worldCitiesRepoProvider;
    public final javax.inject.Provider placeRepoProvider;
    public final javax.inject.Provider configRepoProvider;

    public WeatherViewModelFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider weatherRepoProvider,
                                   dagger.internal.Provider worldCitiesRepoProvider, dagger.internal.Provider placeRepoProvider,
                                   RepositoryFactory configRepoProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.weatherRepoProvider = weatherRepoProvider;
        this.worldCitiesRepoProvider = worldCitiesRepoProvider;
        this.placeRepoProvider = placeRepoProvider;
        this.configRepoProvider = configRepoProvider;
    }

    @Override
    public final Object get() {
        int selector = this.kind;

        javax.inject.Provider configRepoProvider = this.configRepoProvider;
        javax.inject.Provider placeRepoProvider = this.placeRepoProvider;
        javax.inject.Provider worldCitiesRepoProvider = this.worldCitiesRepoProvider;
        javax.inject.Provider weatherRepoProvider = this.weatherRepoProvider;
        javax.inject.Provider contextProvider = this.contextProvider;

        switch (selector) {
            case 0:
                // The casts fail with ClassCastException if a provider supplies a different type.
                Context applicationContext = (Context) contextProvider.get();
                WeatherRepository weatherRepository = (WeatherRepository) weatherRepoProvider.get();
                Object worldCitiesRepository = worldCitiesRepoProvider.get();
                Object placeRepository = placeRepoProvider.get();
                Object configRepository = configRepoProvider.get();
                WeatherViewModel viewModel = new WeatherViewModel(applicationContext, (MessageRepository) configRepository, (PlaceRepository) placeRepository, weatherRepository, (WorldCitySource) worldCitiesRepository);
                return viewModel;
            // Every non-zero kind lands here, not just 1.
            default:
                Context applicationContext2 = (Context) contextProvider.get();
                Object worldCititesPathResolver = weatherRepoProvider.get();
                Object weatherRepositoryProvider = worldCitiesRepoProvider.get();
                Object placeRepositoryProvider = placeRepoProvider.get();
                Object configRepositoryProvider = configRepoProvider.get();
                app.place.WeatherViewModel placeViewModel = new app.place.WeatherViewModel(applicationContext2, (MessageRepository) configRepositoryProvider, (PlaceRepository) placeRepositoryProvider, (WeatherRepository) weatherRepositoryProvider, (WorldCitySource) worldCititesPathResolver);
                return placeViewModel;
        }
    }
}
