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

/**
 * Holds the seven activity, widget and worker factory providers, and builds every other provider
 * in the constructor.
 */
public final class AppComponentImpl implements AndroidInjector {

    public final AppComponentImpl self;

    public final FactoryProvider unitFactory;
    public final FactoryProvider splashFactory;
    public final FactoryProvider shopFactory;
    public final FactoryProvider mainFactory;
    public final FactoryProvider mapsFactory;
    public final FactoryProvider widgetFactory;
    public final FactoryProvider workerFactory;
    public final Provider applicationProvider;

    public final Provider dispatcherProvider;
    public final Provider contextProvider;
    public final Provider repositoryProvider;
    public final Provider weatherRepositoryProvider;
    public final Provider databaseProvider;
    public final Provider dao1Provider;
    public final Provider dao2Provider;
    public final Provider dao3Provider;
    public final Provider dao4Provider;
    public final Provider dao5Provider;
    public final WeatherRepositoryFactory weatherCacheProvider;
    public final RepositoryFactory locationProvider;
    public final WeatherViewModelFactory mainViewModelFactory;
    public final WeatherViewModelFactory mapViewModelFactory;
    public final RepositoryProvider sharedViewModelProvider;
    public final Provider viewModelFactories;
    public final Provider networkProvider;
    public final Provider weatherServiceProvider;

    /**
     * The instance must be a WeatherApplication, or the cast throws.
     */
    @Override
    public final void inject(Object instance) {
        ((WeatherApplication) instance).androidInjector = this.createViewModelMap();
    }

    /**
     * Registers the seven activity, widget and worker factories, so 7 equals the number of entries
     * put below.
     */
    public final DispatchingAndroidInjector<Object> createViewModelMap() {
        MapBuilder<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> builder = MapBuilder.newMapBuilder(7);
        builder.put(BasePopupActivity.class, this.unitFactory);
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
        return (LocationHelper) this.weatherServiceProvider.get();
    }

    /**
     * Returns a new ConnectivityMonitor on each call.
     */
    public final ConnectivityMonitor createConnectivityMonitor() {
        return new ConnectivityMonitor((Context) this.contextProvider.get());
    }

    public AppComponentImpl(app.util.DependencyModule appModule, app.util.DependencyModule networkModule, app.util.DependencyModule databaseModule, app.util.DependencyModule locationModule, Application application) {
        // self is set first because the factory providers below are built from it.
        this.self = this;
        this.unitFactory = new FactoryProvider(self,0);
        this.splashFactory = new FactoryProvider(self, 1);
        this.shopFactory = new FactoryProvider(self, 2);
        this.mainFactory = new FactoryProvider(self, 3);
        this.mapsFactory = new FactoryProvider(self, 4);
        this.widgetFactory = new FactoryProvider(self, 5);
        this.workerFactory = new FactoryProvider(self, 6);
        // The null check runs after the factory providers are created, so a null application still
        // fails construction with this message.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.applicationProvider = InstanceFactory.create(application);

        // This local shadows the databaseProvider field, uses id 7 and feeds only
        // dispatcherProvider. The field is a separate provider built further down with id 3.
        Provider databaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, applicationProvider, 7));
        this.dispatcherProvider = DoubleCheck.provider(new RepositoryProvider(databaseProvider, 2));
        this.contextProvider = DoubleCheck.provider(new ContextProvider(appModule, applicationProvider, 0));
        this.repositoryProvider = DoubleCheck.provider(new ServiceProvider(networkModule, 1));

        // Each provider is built after the ones it takes, so any reordering must keep dependencies
        // first. The local named context wraps contextProvider and feeds the OkHttpClientProvider
        // below.
        Provider context = DoubleCheck.provider(new RetrofitProvider(networkModule, contextProvider, 1));
        Provider network = DoubleCheck.provider(new OkHttpClientProvider(networkModule, repositoryProvider, context));
        this.weatherRepositoryProvider = DoubleCheck.provider(new RetrofitProvider(networkModule, network, 0));
        this.databaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, applicationProvider, 3));
        // The five DAO providers all read this.databaseProvider and differ only in their ids: 4,
        // 2, 0, 1 and 5.
        this.dao1Provider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 4));
        this.dao2Provider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 2));
        this.dao3Provider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 0));
        this.dao4Provider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 1));
        this.dao5Provider = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 5));
        // Unlike most providers here, provider2 is not wrapped in CachedProvider.of.
        RepositoryProvider provider2 = new RepositoryProvider(this.contextProvider, 1);
        this.weatherCacheProvider = new WeatherRepositoryFactory(this.weatherRepositoryProvider, this.dao1Provider, this.dao2Provider, this.dao3Provider, this.dao4Provider, this.dao5Provider, provider2, this.dispatcherProvider);

        // Two more ids from the same database provider, 8 here and 6 below, feed locationProvider
        // and provider3.
        Provider dao = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 8));
        this.locationProvider = new RepositoryFactory(dao, this.contextProvider, 1);

        Provider dao2 = DoubleCheck.provider(new DatabaseProvider(databaseModule, this.databaseProvider, 6));
        RepositoryProvider provider3 = new RepositoryProvider(dao2, 0);
        RepositoryFactory factory = new RepositoryFactory(this.weatherRepositoryProvider, this.dispatcherProvider, 0);
        // Both view-model factories take the same providers. The second swaps the positions of
        // weatherCacheProvider and locationProvider and uses id 1.
        this.mainViewModelFactory = new WeatherViewModelFactory(this.contextProvider, this.weatherCacheProvider, this.locationProvider, provider3, factory, 0);
        this.mapViewModelFactory = new WeatherViewModelFactory(this.contextProvider, this.locationProvider, this.weatherCacheProvider, provider3, factory, 1);
        this.sharedViewModelProvider = new RepositoryProvider(this.weatherCacheProvider, 4);
        // The three view-model classes are the map keys; the two named WeatherViewModel come from
        // different packages.
        LinkedHashMap mapBuilder = new LinkedHashMap();
        mapBuilder.put(WeatherViewModel.class, mainViewModelFactory);
        mapBuilder.put(app.place.WeatherViewModel.class, mapViewModelFactory);
        mapBuilder.put(app.chart.WeatherViewModel.class, sharedViewModelProvider);
        ServiceProvider serviceProvider = new ServiceProvider(mapBuilder);
        this.viewModelFactories = DoubleCheck.provider(new RepositoryProvider(serviceProvider, 3));
        this.networkProvider = DoubleCheck.provider(new ServiceProvider(locationModule, 0));
        // contextProvider3 wraps contextProvider, so it must come after it, and it feeds only
        // weatherServiceProvider.
        Provider contextProvider3 = DoubleCheck.provider(new ContextProvider(locationModule, this.contextProvider, 1));
        this.weatherServiceProvider = DoubleCheck.provider(new LocationHelperFactory(this.contextProvider, this.dispatcherProvider, this.networkProvider, contextProvider3));
    }
}
