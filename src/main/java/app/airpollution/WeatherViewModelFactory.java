/*
 * A Dagger factory that builds a new weather view model on each get() call, pulling every
 * dependency fresh from its provider. The kind fixed at construction picks which view model class
 * is built: this package's WeatherViewModel for 0, and app.place.WeatherViewModel for anything
 * else.
 */
package app.airpollution;

import android.content.Context;

import app.repository.MessageRepository;
import app.repository.PlaceRepository;
import app.repository.RepositoryFactory;
import app.repository.WeatherRepository;
import app.repository.WorldCitySource;

public final class WeatherViewModelFactory implements dagger.internal.Factory {
    /**
     * Only 0 is special-cased; 1, 2 and -1 all take the default branch.
     */
    public final int kind;
    /**
     * Held under the general provider type; get() casts each value to the type the view model
     * expects.
     */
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
        switch (kind) {
            case 0:
                // If a provider supplies the wrong type, these casts throw ClassCastException when
                // get() runs.
                Context applicationContext = (Context) contextProvider.get();
                WeatherRepository weatherRepository = (WeatherRepository) weatherRepoProvider.get();
                Object worldCitiesRepository = worldCitiesRepoProvider.get();
                Object placeRepository = placeRepoProvider.get();
                Object configRepository = configRepoProvider.get();
                // The argument order differs from the field order: the config repository comes
                // right after the context, and the weather repository comes before the world-city
                // source.
                return new WeatherViewModel(applicationContext, (MessageRepository) configRepository, (PlaceRepository) placeRepository, weatherRepository, (WorldCitySource) worldCitiesRepository);
            // Every non-zero kind lands here, not just 1. Its caller hands the world-city source
            // and the weather repository in each other's places.
            default:
                Context applicationContext2 = (Context) contextProvider.get();
                Object worldCitySource = weatherRepoProvider.get();
                Object weatherRepository2 = worldCitiesRepoProvider.get();
                Object placeRepository2 = placeRepoProvider.get();
                Object configRepository2 = configRepoProvider.get();
                return new app.place.WeatherViewModel(applicationContext2, (MessageRepository) configRepository2, (PlaceRepository) placeRepository2, (WeatherRepository) weatherRepository2, (WorldCitySource) worldCitySource);
        }
    }
}
