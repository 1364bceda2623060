/*
 * Dagger factory that turns a single provider's value into one of five objects chosen by type: a
 * PlaceRepository, a WidgetUpdater, a PreferenceStore, a ViewModelFactory or a WeatherViewModel.
 * Each get call builds a new object from the provider's current value.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;

import app.weather.db.PlaceDao;
import app.weather.db.PreferenceStore;
import app.di.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import app.chart.WeatherViewModel;
import app.location.WidgetUpdater;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryProvider implements Factory {
    /**
     * Must match what provider supplies: 0 needs a PlaceDao, 1 a Context, 2 SharedPreferences, 3 a
     * creators Map, and any other value a WeatherRepository. A mismatch fails with
     * ClassCastException.
     */
    public final int type;
    public final Provider provider;

    public RepositoryProvider(Provider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new PlaceRepository((PlaceDao) this.provider.get());
            case 1:
                return new WidgetUpdater((Context) this.provider.get());
            case 2: {
                SharedPreferences sharedPreferences = (SharedPreferences) this.provider.get();
                // Throws on null preferences before the store is built.
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                PreferenceStore preferenceStore = new PreferenceStore();
                preferenceStore.prefs = sharedPreferences;
                return preferenceStore;
            }
            case 3: {
                Map creators = (Map) this.provider.get();
                // Throws on a null map before the factory is built.
                Intrinsics.checkNotNullParameter(creators, "creators");
                ViewModelFactory viewModelFactory = new ViewModelFactory();
                viewModelFactory.creators = creators;
                return viewModelFactory;
            }
            // Covers every type outside 0 to 3, negative values included.
            default:
                return new WeatherViewModel((WeatherRepository) this.provider.get());
        }
    }
}
