package app.di;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.z0_2;
import com.ralretra.weathersunnypro.base.WeatherApplication;
import com.ralretra.weathersunnypro.ui.main.MainActivity;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;
import com.ralretra.weathersunnypro.ui.splash.SplashActivity;
import com.ralretra.weathersunnypro.widgets.WeatherWidget;
import com.ralretra.weathersunnypro.widgets.WeatherWorker;

import airpollution.WeatherViewModel;
import app.airpollution.WeatherViewModelFactory;
import app.di2.ContextProvider;
import app.di2.DatabaseProvider;
import app.di2.OkHttpClientProvider;
import app.di2.RetrofitProvider;
import app.di2.ServiceProvider;
import location.ConnectivityMonitor;
import app.location.LocationHelperFactory;
import app.repository.RepositoryFactory;
import app.repository.RepositoryProvider;
import app.repository.WeatherRepositoryFactory;
import immutable.ProviderMap;
import ui.popup.BasePopupActivity;

import java.util.LinkedHashMap;

/**
 * Holds the seven activity, widget and worker factory providers, and builds every other provider
 * in the constructor.
 */
public final class AppComponentImpl implements injection.MembersInjector {

    public final AppComponentImpl self;

    public final FactoryProvider unitFactory;
    public final FactoryProvider splashFactory;
    public final FactoryProvider shopFactory;
    public final FactoryProvider mainFactory;
    public final FactoryProvider mapsFactory;
    public final FactoryProvider widgetFactory;
    public final FactoryProvider workerFactory;
    public final providers.InstanceProvider applicationProvider;

    public final providers.ProviderSource dispatcherProvider;
    public final providers.ProviderSource contextProvider;
    public final providers.ProviderSource repositoryProvider;
    public final providers.ProviderSource weatherRepositoryProvider;
    public final providers.ProviderSource databaseProvider;
    public final providers.ProviderSource dao1Provider;
    public final providers.ProviderSource dao2Provider;
    public final providers.ProviderSource dao3Provider;
    public final providers.ProviderSource dao4Provider;
    public final providers.ProviderSource dao5Provider;
    public final WeatherRepositoryFactory weatherCacheProvider;
    public final RepositoryFactory locationProvider;
    public final WeatherViewModelFactory mainViewModelFactory;
    public final WeatherViewModelFactory mapViewModelFactory;
    public final RepositoryProvider sharedViewModelProvider;
    public final providers.ProviderSource viewModelFactories;
    public final providers.ProviderSource networkProvider;
    public final providers.ProviderSource weatherServiceProvider;

    /**
     * The instance must be a WeatherApplication, or the cast throws.
     */
    @Override
    public final void injectMembers(Object instance) {
        ((WeatherApplication) instance).injector = this.createViewModelMap();
    }

    /**
     * Registers the seven activity, widget and worker factories, so 7 equals the number of entries
     * put below.
     */
    public final injection.AndroidInjector createViewModelMap() {
        checks.ArgumentChecks.checkNonNegative(7, "expectedSize");
        z0_2 builder = new z0_2(7);
        builder.l(BasePopupActivity.class, this.unitFactory);
        builder.l(SplashActivity.class, this.splashFactory);
        builder.l(ShopActivity.class, this.shopFactory);
        builder.l(MainActivity.class, this.mainFactory);
        builder.l(MapsActivity.class, this.mapsFactory);
        builder.l(WeatherWidget.class, this.widgetFactory);
        builder.l(WeatherWorker.class, this.workerFactory);
        ProviderMap injectors = builder.k();
        return new injection.AndroidInjector(injectors);
    }

    /**
     * Returns a new ConnectivityMonitor on each call.
     */
    public final ConnectivityMonitor createConnectivityMonitor() {
        return new ConnectivityMonitor((Context) this.contextProvider.get());
    }

    public AppComponentImpl(locale.ContextLocaleUtil contextLocaleUtil, locale.ContextLocaleUtil contextLocaleUtil2, locale.ContextLocaleUtil contextLocaleUtil3, locale.ContextLocaleUtil contextLocaleUtil4, Application application) {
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
        this.applicationProvider = new providers.InstanceProvider(application);

        // This local shadows the databaseProvider field, uses id 7 and feeds only
        // dispatcherProvider. The field is a separate provider built further down with id 3.
        providers.ProviderSource databaseProvider = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, applicationProvider, 7));
        this.dispatcherProvider = providers.CachedProvider.of(new RepositoryProvider(databaseProvider, 2));
        this.contextProvider = providers.CachedProvider.of(new ContextProvider(contextLocaleUtil, applicationProvider, 0));
        this.repositoryProvider = providers.CachedProvider.of(new ServiceProvider(contextLocaleUtil2, 1));

        // Each provider is built after the ones it takes, so any reordering must keep dependencies
        // first. The local named context wraps contextProvider and feeds the OkHttpClientProvider
        // below.
        providers.ProviderSource context = providers.CachedProvider.of(new RetrofitProvider(contextLocaleUtil2, contextProvider, 1));
        providers.ProviderSource network = providers.CachedProvider.of(new OkHttpClientProvider(contextLocaleUtil2, repositoryProvider, context));
        this.weatherRepositoryProvider = providers.CachedProvider.of(new RetrofitProvider(contextLocaleUtil2, network, 0));
        this.databaseProvider = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, applicationProvider, 3));
        // The five DAO providers all read this.databaseProvider and differ only in their ids: 4,
        // 2, 0, 1 and 5.
        this.dao1Provider = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, this.databaseProvider, 4));
        this.dao2Provider = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, this.databaseProvider, 2));
        this.dao3Provider = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, this.databaseProvider, 0));
        this.dao4Provider = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, this.databaseProvider, 1));
        this.dao5Provider = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, this.databaseProvider, 5));
        // Unlike most providers here, provider2 is not wrapped in CachedProvider.of.
        RepositoryProvider provider2 = new RepositoryProvider(this.contextProvider, 1);
        this.weatherCacheProvider = new WeatherRepositoryFactory(this.weatherRepositoryProvider, this.dao1Provider, this.dao2Provider, this.dao3Provider, this.dao4Provider, this.dao5Provider, provider2, this.dispatcherProvider);

        // Two more ids from the same database provider, 8 here and 6 below, feed locationProvider
        // and provider3.
        providers.ProviderSource dao = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, this.databaseProvider, 8));
        this.locationProvider = new RepositoryFactory(dao, this.contextProvider, 1);

        providers.ProviderSource dao2 = providers.CachedProvider.of(new DatabaseProvider(contextLocaleUtil3, this.databaseProvider, 6));
        RepositoryProvider provider3 = new RepositoryProvider(dao2, 0);
        RepositoryFactory factory = new RepositoryFactory(this.weatherRepositoryProvider, this.dispatcherProvider, 0);
        // Both view-model factories take the same providers. The second swaps the positions of
        // weatherCacheProvider and locationProvider and uses id 1.
        this.mainViewModelFactory = new WeatherViewModelFactory(this.contextProvider, this.weatherCacheProvider, this.locationProvider, provider3, factory, 0);
        this.mapViewModelFactory = new WeatherViewModelFactory(this.contextProvider, this.locationProvider, this.weatherCacheProvider, provider3, factory, 1);
        this.sharedViewModelProvider = new RepositoryProvider(this.weatherCacheProvider, 4);
        // The three view-model classes are the map keys; the two named WeatherViewModel come from
        // different packages.
        providers.ProviderMapBuilder mapBuilder = new providers.ProviderMapBuilder();
        mapBuilder.put(WeatherViewModel.class, mainViewModelFactory);
        mapBuilder.put(place.WeatherViewModel.class, mapViewModelFactory);
        mapBuilder.put(chart.WeatherViewModel.class, sharedViewModelProvider);
        ServiceProvider serviceProvider = new ServiceProvider((LinkedHashMap)mapBuilder.map);
        this.viewModelFactories = providers.CachedProvider.of(new RepositoryProvider(serviceProvider, 3));
        this.networkProvider = providers.CachedProvider.of(new ServiceProvider(contextLocaleUtil4, 0));
        // contextProvider3 wraps contextProvider, so it must come after it, and it feeds only
        // weatherServiceProvider.
        providers.ProviderSource contextProvider3 = providers.CachedProvider.of(new ContextProvider(contextLocaleUtil4, this.contextProvider, 1));
        this.weatherServiceProvider = providers.CachedProvider.of(new LocationHelperFactory(this.contextProvider, this.dispatcherProvider, this.networkProvider, contextProvider3));
    }
}
