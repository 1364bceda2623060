package app.di;

import android.content.Context;

import com.google.android.gms.common.api.internal.z0_2;
import com.google.android.gms.internal.ads.xy;
import com.ralretra.weathersunnypro.ui.main.MainActivity;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;
import com.ralretra.weathersunnypro.ui.splash.SplashActivity;
import com.ralretra.weathersunnypro.widgets.WeatherWidget;
import com.ralretra.weathersunnypro.widgets.WeatherWorker;

import app.airpollution.AirPollutionDetailFragment;
import app.airpollution.MainFragment;
import app.chart.ChartFragment;
import app.language.LanguageFragment;
import app.language.SettingFragment;
import app.location.LocationHelper;
import app.place.PlaceDetailFragment;
import place.PlaceListFragment;
import app.weather.db.PreferenceStore;
import immutable.ProviderMap;
import ui.popup.BaseFragment;
import ui.popup.BasePopupActivity;

/**
 * switchId 0 injects MainActivity and any other value injects MapsActivity; the constructor
 * overload sets it.
 */
public final class ActivitySubcomponentImpl implements injection.MembersInjector {
    public int switchId;
    public final ActivitySubcomponentImpl self;
    public final AppComponentImpl appComponent;
    public final providers.ProviderSource splashProvider;
    public final providers.ProviderSource shopProvider;
    public final providers.ProviderSource mainProvider;
    public final providers.ProviderSource mapsProvider;
    public final providers.ProviderSource widgetProvider;
    public final providers.ProviderSource workerProvider;
    public final providers.ProviderSource weatherProvider;
    public final providers.ProviderSource settingsProvider;

    /**
     * The instance must match the activity type for switchId, or the cast throws.
     */
    @Override
    public final void injectMembers(Object instance) {
        switch (this.switchId) {
            case 0:
                MainActivity mainActivity = (MainActivity) instance;
                // Each injection builds a fresh injector map from the provider fields.
                mainActivity.injector = createMainInjectorMap();
                AppComponentImpl appComponentImpl = this.appComponent;
                mainActivity.preferenceStore = (PreferenceStore) appComponentImpl.dispatcherProvider.get();
                // The context is resolved here but not used further.
                Context context = (Context) appComponentImpl.contextProvider.get();
                mainActivity.locationHelper = (LocationHelper) appComponentImpl.weatherServiceProvider.get();
                mainActivity.connectivityMonitor = appComponentImpl.createConnectivityMonitor();
                mainActivity.mainViewModel = (MainViewModel) this.appComponent.viewModelFactories.get();
                break;
            default:
                MapsActivity mapsActivity = (MapsActivity) instance;
                mapsActivity.injector = createMapsInjectorMap();
                AppComponentImpl appComponentImpl2 = this.appComponent;
                mapsActivity.preferenceStore = (PreferenceStore) appComponentImpl2.dispatcherProvider.get();
                mapsActivity.mainViewModel = (MainViewModel) appComponentImpl2.viewModelFactories.get();
                break;
        }
    }

    /**
     * Registers seven app-level factories and eight fragment providers, so 15 equals the number of
     * entries put below. Both create methods build the same map.
     */
    public final injection.AndroidInjector createMainInjectorMap() {
        checks.ArgumentChecks.checkNonNegative(15, "expectedSize");
        z0_2 builder = new z0_2( 15);
        builder.l(BasePopupActivity.class, this.appComponent.unitFactory);
        builder.l(SplashActivity.class, this.appComponent.splashFactory);
        builder.l(ShopActivity.class, this.appComponent.shopFactory);
        builder.l(MainActivity.class, this.appComponent.mainFactory);
        builder.l(MapsActivity.class, this.appComponent.mapsFactory);
        builder.l(WeatherWidget.class, this.appComponent.widgetFactory);
        builder.l(WeatherWorker.class, this.appComponent.workerFactory);
        // The fragment entries take the provider fields in order, which hold ids 0 to 7 of
        // whichever provider type the constructor chose.
        builder.l(BaseFragment.class, this.splashProvider);
        builder.l(MainFragment.class, this.shopProvider);
        builder.l(PlaceListFragment.class, this.mainProvider);
        builder.l(PlaceDetailFragment.class, this.mapsProvider);
        builder.l(ChartFragment.class, this.widgetProvider);
        builder.l(SettingFragment.class, this.workerProvider);
        builder.l(LanguageFragment.class, this.weatherProvider);
        builder.l(AirPollutionDetailFragment.class, this.settingsProvider);
        ProviderMap injectors = builder.k();
        return new injection.AndroidInjector(injectors);
    }

    public final injection.AndroidInjector createMapsInjectorMap() {
        checks.ArgumentChecks.checkNonNegative(15, "expectedSize");
        z0_2 builder = new z0_2( 15);
        builder.l(BasePopupActivity.class, this.appComponent.unitFactory);
        builder.l(SplashActivity.class, this.appComponent.splashFactory);
        builder.l(ShopActivity.class, this.appComponent.shopFactory);
        builder.l(MainActivity.class, this.appComponent.mainFactory);
        builder.l(MapsActivity.class, this.appComponent.mapsFactory);
        builder.l(WeatherWidget.class, this.appComponent.widgetFactory);
        builder.l(WeatherWorker.class, this.appComponent.workerFactory);
        builder.l(BaseFragment.class, this.splashProvider);
        builder.l(MainFragment.class, this.shopProvider);
        builder.l(PlaceListFragment.class, this.mainProvider);
        builder.l(PlaceDetailFragment.class, this.mapsProvider);
        builder.l(ChartFragment.class, this.widgetProvider);
        builder.l(SettingFragment.class, this.workerProvider);
        builder.l(LanguageFragment.class, this.weatherProvider);
        builder.l(AirPollutionDetailFragment.class, this.settingsProvider);
        ProviderMap injectors = builder.k();
        return new injection.AndroidInjector(injectors);
    }

    /**
     * Delegates with an Object-typed null, so switchId becomes 0.
     */
    public ActivitySubcomponentImpl(AppComponentImpl appComponent) {
        this(appComponent, (Object) null);
    }

    /**
     * The int is ignored. The xy-typed null selects the maps overload, so switchId becomes 1.
     */
    public ActivitySubcomponentImpl(AppComponentImpl appComponent, int i) {
        this(appComponent, (xy) null);
    }

    // Main activity variant; the argument only selects this overload.
    public ActivitySubcomponentImpl(AppComponentImpl appComponent, Object o) {
        this.switchId = 0;
        // self must be set before the providers, which are built from it and would otherwise
        // receive null.
        this.self = this;
        this.appComponent = appComponent;
        // The main variant wires MainComponentProvider ids 0 to 7.
        this.splashProvider = new MainComponentProvider(self, 0);
        this.shopProvider = new MainComponentProvider( self, 1);
        this.mainProvider = new MainComponentProvider( self, 2);
        this.mapsProvider = new MainComponentProvider( self, 3);
        this.widgetProvider = new MainComponentProvider( self, 4);
        this.workerProvider = new MainComponentProvider( self, 5);
        this.weatherProvider = new MainComponentProvider( self, 6);
        this.settingsProvider = new MainComponentProvider( self, 7);
    }

    // Maps activity variant; the argument only selects this overload.
    public ActivitySubcomponentImpl(AppComponentImpl appComponent, xy marker) {
        this.switchId = 1;
        this.self = this;
        this.appComponent = appComponent;
        // The maps variant wires ActivityProvider ids 0 to 7.
        this.splashProvider = new ActivityProvider(self, 0);
        this.shopProvider = new ActivityProvider( self, 1);
        this.mainProvider = new ActivityProvider( self, 2);
        this.mapsProvider = new ActivityProvider( self, 3);
        this.widgetProvider = new ActivityProvider( self, 4);
        this.workerProvider = new ActivityProvider( self, 5);
        this.weatherProvider = new ActivityProvider( self, 6);
        this.settingsProvider = new ActivityProvider( self, 7);
    }
}
