/*
 * Dagger factory that builds one of two repositories, chosen by type, from values fetched from two
 * providers. Every get call constructs a new repository.
 */
package app.repository;

import android.content.Context;

import app.api.ApiClient;
import app.weather.db.PreferenceStore;
import app.weather.db.WorldCityDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory {
    /**
     * 0 selects MessageRepository; every other value selects WorldCitySource. The providers must
     * supply that constructor's argument types in order, or the casts fail.
     */
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public RepositoryFactory(Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new MessageRepository((ApiClient) this.firstProvider.get(), (PreferenceStore) this.secondProvider.get());
            // Any type other than 0 builds a WorldCitySource.
            default:
                return new WorldCitySource((WorldCityDao) this.firstProvider.get(), (Context) this.secondProvider.get());
        }
    }
}
