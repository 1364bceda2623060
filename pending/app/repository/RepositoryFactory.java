package app.repository;

import android.content.Context;

import api.ApiClient;
import data.LocalDataSource;
import app.weather.db.PreferenceStore;

/**
 * Builds a repository from two providers. Each provider must yield the type cast for the chosen
 * branch, or get() throws ClassCastException.
 */
public final class RepositoryFactory implements x9.b_2 {
    public final int type;
    public final y9.a_2 firstProvider;
    public final y9.a_2 secondProvider;

    public RepositoryFactory(x9.e_2 firstProvider, x9.e_2 secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new MessageRepository((ApiClient) this.firstProvider.get(), (PreferenceStore) this.secondProvider.get());
            // Any type other than 0 builds a LocalDataRepository.
            default:
                return new LocalDataRepository((LocalDataSource) this.firstProvider.get(), (Context) this.secondProvider.get());
        }
    }
}
