/*
 * Builds the app's object graph once in its constructor and hands pieces of it to injectors. The
 * seven FactoryProviders produce ActivityInjectorFactory objects for app-level classes. The other
 * providers form chains that start at the Application and end in repository, view-model and
 * location providers. Most are memoized with DoubleCheck, so each yields one shared instance.
 * inject fills WeatherApplication's injector map, and ActivitySubcomponentImpl reads these fields
 * directly.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import android.app.Application;
import android.content.Context;

import com.ralretra.weathersunnypro.base.WeatherApplication;
import com.ralretra.weathersunnypro.ui.main.MainActivity;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;
import com.ralretra.weathersunnypro.ui.splash.SplashActivity;
import com.ralretra.weathersunnypro.widgets.WeatherWidget;
import com.ralretra.weathersunnypro.widgets.WeatherWorker;

import app.airpollution.WeatherViewModel;
import app.airpollution.WeatherViewModelFactory;
import app.di2.ContextProvider;
import app.di2.DatabaseProvider;
import app.di2.OkHttpClientProvider;
import app.di2.RetrofitProvider;
import app.di2.ServiceProvider;
import location.ConnectivityMonitor;
import app.location.LocationHelper;
import app.location.LocationHelperFactory;
import app.repository.RepositoryFactory;
import app.repository.RepositoryProvider;
import app.repository.WeatherRepositoryFactory;
import ui.popup.BasePopupActivity;

import java.util.LinkedHashMap;

public final class AppComponentImpl implements AndroidInjector {

    /**
     * Always this; it is passed to each FactoryProvider, which forwards it to the
     * ActivityInjectorFactory it builds.
     */
    public final AppComponentImpl self;

    /**
     * FactoryProvider.get maps ids 0 to 6 to injector-factory switchIds 0, 4, 3, 1, 2, 5 and 6.
     * For example, splashFactory's id 1 reaches the SplashActivity case.
     */
    public final FactoryProvider basePopupFactory;
    public final FactoryProvider splashFactory;
    public final FactoryProvider shopFactory;
    public final FactoryProvider mainFactory;
    public final FactoryProvider mapsFactory;
    public final FactoryProvider widgetFactory;
    public final FactoryProvider workerFactory;
    /**
     * InstanceFactory returns the same application object on every get. It is the root that the
     * database and context providers start from.
     */
    public final Provider applicationProvider;

    public final Provider preferenceStoreProvider;
    public final Provider contextProvider;
    public final Provider loggingInterceptorProvider;
    public final Provider apiClientProvider;
    public final Provider databaseProvider;
    public final Provider forecastWeatherDaoProvider;
    public final Provider currentWeatherDaoProvider;
    public final Provider airPollutionDaoProvider;
    public final Provider weatherDaoProvider;
    public final Provider oneCallDataWeatherDaoProvider;
    public final WeatherRepositoryFactory weatherRepositoryProvider;
    public final RepositoryFactory worldCitySourceProvider;
    public final WeatherViewModelFactory mainViewModelFactory;
    public final WeatherViewModelFactory mapViewModelFactory;
    public final RepositoryProvider sharedViewModelProvider;
    public final Provider viewModelFactoryProvider;
    public final Provider locationRequestProvider;
    public final Provider locationHelperProvider;

    /**
     * A non-WeatherApplication instance throws ClassCastException, and each call builds a new
     * injector map.
     */
    @Override
    public final void inject(Object instance) {
        ((WeatherApplication) instance).androidInjector = this.createAppInjectorMap();
    }

    public final DispatchingAndroidInjector<Object> createAppInjectorMap() {
        // Maps only the seven app-level classes. Fragment classes are mapped by
        // ActivitySubcomponentImpl, whose maps repeat these seven entries.
        MapBuilder<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> builder = MapBuilder.newMapBuilder(7);
        builder.put(BasePopupActivity.class, this.basePopupFactory);
        builder.put(SplashActivity.class, this.splashFactory);
        builder.put(ShopActivity.class, this.shopFactory);
        builder.put(MainActivity.class, this.mainFactory);
        builder.put(MapsActivity.class, this.mapsFactory);
        builder.put(WeatherWidget.class, this.widgetFactory);
        builder.put(WeatherWorker.class, this.workerFactory);
        Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectors = builder.build();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /** The one LocationHelper of the app. */
    public final LocationHelper locationHelper() {
        return (LocationHelper) this.locationHelperProvider.get();
    }

    public final ConnectivityMonitor createConnectivityMonitor() {
        // The context comes from the memoized provider, but the monitor itself is new on each
        // call.
        return new ConnectivityMonitor((Context) this.contextProvider.get());
    }

    public AppComponentImpl(app.util.DependencyModule appModule, app.util.DependencyModule networkModule, app.util.DependencyModule databaseModule, app.util.DependencyModule locationModule, Application application) {
        // self must be set first, since the FactoryProviders built next take it and a blank final
        // cannot be read unassigned.
        this.self = this;
        this.basePopupFactory = new FactoryProvider(self,0);
        this.splashFactory = new FactoryProvider(self, 1);
        this.shopFactory = new FactoryProvider(self, 2);
        this.mainFactory = new FactoryProvider(self, 3);
        this.mapsFactory = new FactoryProvider(self, 4);
        this.widgetFactory = new FactoryProvider(self, 5);
        this.workerFactory = new FactoryProvider(self, 6);
        // A null application fails here, before InstanceFactory.create and every provider that
        // depends on applicationProvider.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.applicationProvider = InstanceFactory.create(application);

        // This local, unlike the databaseProvider field, uses id 7 and feeds only
        // preferenceStoreProvider. The field is a separate provider built further down with id 3.
        Provider sharedPreferencesProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, applicationProvider, 7));
        // Preferences come from the local provider above through RepositoryProvider id 2, and both
        // layers are memoized.
        this.preferenceStoreProvider = DoubleCheck.provider(new RepositoryProvider(sharedPreferencesProvider, 2));
        this.contextProvider = DoubleCheck.provider(new ContextProvider(appModule, applicationProvider, 0));
        this.loggingInterceptorProvider = DoubleCheck.provider(new ServiceProvider(networkModule, 1));

        // Each provider is built after the ones it takes, so any reordering must keep dependencies
        // first. The local named headersInterceptorProvider wraps contextProvider and feeds the OkHttpClientProvider
        // below.
        Provider headersInterceptorProvider = DoubleCheck.provider(new RetrofitProvider(networkModule, contextProvider, 1));
        Provider okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(networkModule, loggingInterceptorProvider, headersInterceptorProvider));
        // Memoized, so the weather repository and messageRepositoryProvider below share one API
        // client object.
        this.apiClientProvider = DoubleCheck.provider(new RetrofitProvider(networkModule, okHttpClientProvider, 0));
        // Ids 4, 2, 0, 1 and 5 below each take this provider, so those five providers draw from
        // one memoized database object.
        this.databaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, applicationProvider, 3));
        this.forecastWeatherDaoProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 4));
        this.currentWeatherDaoProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 2));
        this.airPollutionDaoProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 0));
        this.weatherDaoProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 1));
        this.oneCallDataWeatherDaoProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 5));
        // Unlike most providers here, widgetUpdaterProvider is not wrapped in DoubleCheck.provider.
        RepositoryProvider widgetUpdaterProvider = new RepositoryProvider(this.contextProvider, 1);
        // The arguments are positional and mostly share the raw Provider type, so swapping two
        // would compile yet wire the wrong dependency.
        this.weatherRepositoryProvider = new WeatherRepositoryFactory(this.apiClientProvider, this.forecastWeatherDaoProvider, this.currentWeatherDaoProvider, this.airPollutionDaoProvider, this.weatherDaoProvider, this.oneCallDataWeatherDaoProvider, widgetUpdaterProvider, this.preferenceStoreProvider);

        // Two more ids from the same database provider, 8 here and 6 below, feed worldCitySourceProvider
        // and placeRepositoryProvider.
        Provider worldCityDaoProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 8));
        this.worldCitySourceProvider = new RepositoryFactory(worldCityDaoProvider, this.contextProvider, 1);

        Provider placeDaoProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 6));
        RepositoryProvider placeRepositoryProvider = new RepositoryProvider(placeDaoProvider, 0);
        // Like placeRepositoryProvider, this is not wrapped in DoubleCheck, and both are passed to
        // the two view-model factories.
        RepositoryFactory messageRepositoryProvider = new RepositoryFactory(this.apiClientProvider, this.preferenceStoreProvider, 0);
        // Both view-model factories take the same providers. The second swaps the positions of
        // weatherRepositoryProvider and worldCitySourceProvider and uses id 1.
        this.mainViewModelFactory = new WeatherViewModelFactory(this.contextProvider, this.weatherRepositoryProvider, this.worldCitySourceProvider, placeRepositoryProvider, messageRepositoryProvider, 0);
        this.mapViewModelFactory = new WeatherViewModelFactory(this.contextProvider, this.worldCitySourceProvider, this.weatherRepositoryProvider, placeRepositoryProvider, messageRepositoryProvider, 1);
        this.sharedViewModelProvider = new RepositoryProvider(this.weatherRepositoryProvider, 4);
        // The LinkedHashMap keeps these entries in insertion order. Its keys are three distinct
        // classes named WeatherViewModel from different packages.
        LinkedHashMap mapBuilder = new LinkedHashMap();
        mapBuilder.put(WeatherViewModel.class, mainViewModelFactory);
        mapBuilder.put(app.place.WeatherViewModel.class, mapViewModelFactory);
        // The third entry is a RepositoryProvider with id 4 over the weather repository, not a
        // WeatherViewModelFactory like the other two.
        mapBuilder.put(app.chart.WeatherViewModel.class, sharedViewModelProvider);
        ServiceProvider viewModelMapProvider = new ServiceProvider(mapBuilder);
        // Memoized, so MainActivity and MapsActivity receive the same factory object on every
        // injection.
        this.viewModelFactoryProvider = DoubleCheck.provider(new RepositoryProvider(viewModelMapProvider, 3));
        // Its only input is the location module; locationHelperProvider below depends on it.
        this.locationRequestProvider = DoubleCheck.provider(new ServiceProvider(locationModule, 0));
        // fusedLocationClientProvider wraps contextProvider, so it must come after it, and it feeds only
        // locationHelperProvider.
        Provider fusedLocationClientProvider = DoubleCheck.provider(new ContextProvider(locationModule, this.contextProvider, 1));
        // This is the last field assigned, and all four of its providers are built above;
        // locationHelper() returns its memoized result.
        this.locationHelperProvider = DoubleCheck.provider(new LocationHelperFactory(this.contextProvider, this.preferenceStoreProvider, this.locationRequestProvider, fusedLocationClientProvider));
    }
}
