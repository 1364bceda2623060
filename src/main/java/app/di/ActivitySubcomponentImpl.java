/*
 * Injects either MainActivity or MapsActivity, chosen by the switchId that the constructor
 * overloads set. Each instance holds eight ActivityProvider objects bound to itself. inject builds
 * a DispatchingAndroidInjector from them plus the seven app-level FactoryProviders, then fills the
 * activity's other fields from shared AppComponentImpl providers. An instance must be built by the
 * overload matching the activity it will inject, because inject casts to that type and a mismatch
 * throws ClassCastException.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import dagger.internal.Provider;

import android.content.Context;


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
import app.place.PlaceListFragment;
import app.weather.db.PreferenceStore;
import ui.popup.BaseFragment;
import ui.popup.BasePopupActivity;

public final class ActivitySubcomponentImpl implements AndroidInjector {
    /**
     * 0 means MainActivity and 1 means MapsActivity; inject treats any nonzero value as the maps
     * case.
     */
    public int switchId;
    /**
     * Always this; the eight ActivityProviders receive it and pass it on to the factories they
     * build.
     */
    public final ActivitySubcomponentImpl self;
    public final AppComponentImpl appComponent;
    /**
     * Each of the eight providers builds a fresh factory on every get(), since ActivityProvider
     * keeps no cache.
     */
    public final Provider baseFragmentProvider;
    public final Provider mainFragmentProvider;
    public final Provider placeListFragmentProvider;
    public final Provider placeDetailFragmentProvider;
    public final Provider chartFragmentProvider;
    public final Provider settingFragmentProvider;
    public final Provider languageFragmentProvider;
    public final Provider airPollutionDetailFragmentProvider;

    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0:
                MainActivity mainActivity = (MainActivity) instance;
                // A new DispatchingAndroidInjector is built on every inject call; its map has the
                // same entries in both variants.
                mainActivity.androidInjector = createMainInjectorMap();
                AppComponentImpl appComponentImpl = this.appComponent;
                // The app component wraps this provider in DoubleCheck, so every activity shares
                // one PreferenceStore.
                mainActivity.appSharedPreferences = (PreferenceStore) appComponentImpl.preferenceStoreProvider.get();
                // The context is resolved here but not used further.
                Context context = (Context) appComponentImpl.contextProvider.get();
                mainActivity.locationHelper = (LocationHelper) appComponentImpl.locationHelperProvider.get();
                // Unlike the memoized providers, this builds a new ConnectivityMonitor on each
                // call.
                mainActivity.connectivityMonitor = appComponentImpl.createConnectivityMonitor();
                // viewModelFactoryProvider is memoized too, so both activity types receive the
                // same factory.
                mainActivity.viewModelFactory = (ViewModelFactory) this.appComponent.viewModelFactoryProvider.get();
                break;
            default:
                MapsActivity mapsActivity = (MapsActivity) instance;
                // The maps path sets only the injector, preferences and view-model factory; it
                // takes no location helper or connectivity monitor.
                mapsActivity.injector = createMapsInjectorMap();
                AppComponentImpl appComponentImpl2 = this.appComponent;
                mapsActivity.appSharedPreferences = (PreferenceStore) appComponentImpl2.preferenceStoreProvider.get();
                mapsActivity.viewModelFactory = (ViewModelFactory) appComponentImpl2.viewModelFactoryProvider.get();
                break;
        }
    }

    public final DispatchingAndroidInjector<Object> createMainInjectorMap() {
        // 15 is the entry count below: seven app-level classes plus eight fragment classes, each
        // key appearing once.
        MapBuilder<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> builder = MapBuilder.newMapBuilder(15);
        builder.put(BasePopupActivity.class, this.appComponent.basePopupFactory);
        builder.put(SplashActivity.class, this.appComponent.splashFactory);
        builder.put(ShopActivity.class, this.appComponent.shopFactory);
        builder.put(MainActivity.class, this.appComponent.mainFactory);
        builder.put(MapsActivity.class, this.appComponent.mapsFactory);
        builder.put(WeatherWidget.class, this.appComponent.widgetFactory);
        builder.put(WeatherWorker.class, this.appComponent.workerFactory);
        builder.put(BaseFragment.class, this.baseFragmentProvider);
        builder.put(MainFragment.class, this.mainFragmentProvider);
        builder.put(PlaceListFragment.class, this.placeListFragmentProvider);
        builder.put(PlaceDetailFragment.class, this.placeDetailFragmentProvider);
        builder.put(ChartFragment.class, this.chartFragmentProvider);
        builder.put(SettingFragment.class, this.settingFragmentProvider);
        builder.put(LanguageFragment.class, this.languageFragmentProvider);
        builder.put(AirPollutionDetailFragment.class, this.airPollutionDetailFragmentProvider);
        // The second argument to newInstance is an empty map, so only these class-keyed entries
        // supply factories.
        Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectors = builder.build();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    public final DispatchingAndroidInjector<Object> createMapsInjectorMap() {
        // Holds the same fifteen entries as createMainInjectorMap. An entry added to one must be
        // added to the other for both activities to inject the same classes.
        MapBuilder<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> builder = MapBuilder.newMapBuilder(15);
        builder.put(BasePopupActivity.class, this.appComponent.basePopupFactory);
        builder.put(SplashActivity.class, this.appComponent.splashFactory);
        builder.put(ShopActivity.class, this.appComponent.shopFactory);
        builder.put(MainActivity.class, this.appComponent.mainFactory);
        builder.put(MapsActivity.class, this.appComponent.mapsFactory);
        builder.put(WeatherWidget.class, this.appComponent.widgetFactory);
        builder.put(WeatherWorker.class, this.appComponent.workerFactory);
        builder.put(BaseFragment.class, this.baseFragmentProvider);
        builder.put(MainFragment.class, this.mainFragmentProvider);
        builder.put(PlaceListFragment.class, this.placeListFragmentProvider);
        builder.put(PlaceDetailFragment.class, this.placeDetailFragmentProvider);
        builder.put(ChartFragment.class, this.chartFragmentProvider);
        builder.put(SettingFragment.class, this.settingFragmentProvider);
        builder.put(LanguageFragment.class, this.languageFragmentProvider);
        builder.put(AirPollutionDetailFragment.class, this.airPollutionDetailFragmentProvider);
        Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectors = builder.build();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    public ActivitySubcomponentImpl(AppComponentImpl appComponent) {
        // The Object-typed null picks the main overload, so this variant gets switchId 0.
        this(appComponent, (Object) null);
    }

    /**
     * The int is ignored. The OverloadEntry-typed null selects the maps overload, so switchId becomes 1.
     */
    public ActivitySubcomponentImpl(AppComponentImpl appComponent, int unused) {
        this(appComponent, (OverloadEntry) null);
    }

    // Main activity variant; the argument only selects this overload.
    public ActivitySubcomponentImpl(AppComponentImpl appComponent, Object marker) {
        // self is assigned before the providers are built because each provider receives it, and a
        // blank final cannot be read before assignment.
        this.switchId = 0;
        this.self = this;
        this.appComponent = appComponent;
        // In ActivityProvider.get, ids 0 to 7 select the Receiver, ServiceHost, View, Dialog,
        // Fragment, Adapter, Provider and Service injector factories in that order.
        this.baseFragmentProvider = new ActivityProvider(self, 0);
        this.mainFragmentProvider = new ActivityProvider( self, 1);
        this.placeListFragmentProvider = new ActivityProvider( self, 2);
        this.placeDetailFragmentProvider = new ActivityProvider( self, 3);
        this.chartFragmentProvider = new ActivityProvider( self, 4);
        this.settingFragmentProvider = new ActivityProvider( self, 5);
        this.languageFragmentProvider = new ActivityProvider( self, 6);
        this.airPollutionDetailFragmentProvider = new ActivityProvider( self, 7);
    }

    // Maps activity variant; the argument only selects this overload.
    public ActivitySubcomponentImpl(AppComponentImpl appComponent, OverloadEntry marker) {
        // Builds the same providers as the main variant; only switchId differs.
        this.switchId = 1;
        this.self = this;
        this.appComponent = appComponent;
        this.baseFragmentProvider = new ActivityProvider(self, 0);
        this.mainFragmentProvider = new ActivityProvider( self, 1);
        this.placeListFragmentProvider = new ActivityProvider( self, 2);
        this.placeDetailFragmentProvider = new ActivityProvider( self, 3);
        this.chartFragmentProvider = new ActivityProvider( self, 4);
        this.settingFragmentProvider = new ActivityProvider( self, 5);
        this.languageFragmentProvider = new ActivityProvider( self, 6);
        this.airPollutionDetailFragmentProvider = new ActivityProvider( self, 7);
    }
}
