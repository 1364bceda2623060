/*
 * Injects fields into five target types: BasePopupActivity, ShopActivity, SplashActivity,
 * WeatherWidget and WeatherWorker. Each type has its own constructor overload that fixes switchId,
 * and inject() casts its argument to that type and fills fields straight from the component. No
 * delegate is held, so both activity injector maps come from the component's createAppInjectorMap.
 */
package app.di;

import dagger.android.AndroidInjector;

import android.content.Context;
import app.api.ApiClient;
import app.repository.WeatherRepository;
import app.location.LocationHelper;
import app.location.WidgetUpdater;
import app.weather.db.AirPollutionDao;
import app.weather.db.CurrentWeatherDao;
import app.weather.db.ForecastWeatherDao;
import app.weather.db.OneCallDataWeatherDao;
import app.weather.db.PreferenceStore;
import app.weather.db.ChartWeatherDao;

import com.ralretra.weathersunnypro.ui.shop.ShopActivity;
import com.ralretra.weathersunnypro.ui.splash.SplashActivity;
import com.ralretra.weathersunnypro.widgets.WeatherWidget;
import com.ralretra.weathersunnypro.widgets.WeatherWorker;
import java.util.Objects;
import ui.popup.BasePopupActivity;

public final class AppMembersInjector implements AndroidInjector {
    /**
     * Read on each inject call. Ids 0 to 3 have their own branch, and any other value, including 4
     * or -1, takes the WeatherWorker branch.
     */
    public int switchId;
    public final AppComponentImpl component;

    /**
     * The one-argument form selects id 0, the BasePopupActivity branch.
     */
    public AppMembersInjector(AppComponentImpl component) {
        this(component, 0, 0);
    }

    /**
     * A wrong instance type fails at the cast with ClassCastException before any field is written.
     * A null instance passes the cast in cases 0 to 3 and fails at the first field write.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0: {
                BasePopupActivity activity = (BasePopupActivity) instance;
                activity.androidInjector = this.component.createAppInjectorMap();
                activity.appSharedPreferences = (PreferenceStore) this.component.preferenceStoreProvider.get();
                return;
            }
            case 1: {
                // The cast demands a ShopActivity even though the fields written are those reached
                // through BasePopupActivity. A BasePopupActivity that is not a ShopActivity, given
                // to id 1, therefore throws ClassCastException.
                BasePopupActivity activity = (ShopActivity) instance;
                activity.androidInjector = this.component.createAppInjectorMap();
                activity.appSharedPreferences = (PreferenceStore) this.component.preferenceStoreProvider.get();
                return;
            }
            case 2: {
                SplashActivity splashActivity = (SplashActivity) instance;
                splashActivity.androidInjector = this.component.createAppInjectorMap();
                splashActivity.appSharedPreferences = (PreferenceStore) this.component.preferenceStoreProvider.get();
                // Only the splash branch also receives a location helper, and it comes from the
                // provider rather than from locationHelper().
                splashActivity.appLocation = (LocationHelper) this.component.locationHelperProvider.get();
                return;
            }
            case 3: {
                WeatherWidget weatherWidget = (WeatherWidget) instance;
                weatherWidget.applicationContext = (Context) this.component.contextProvider.get();
                weatherWidget.forecastWeatherDAO = (ForecastWeatherDao) this.component.forecastWeatherDaoProvider.get();
                weatherWidget.currentWeatherDao = (CurrentWeatherDao) this.component.currentWeatherDaoProvider.get();
                weatherWidget.appSharedPreferences = (PreferenceStore) this.component.preferenceStoreProvider.get();
                return;
            }
            default: {
                WeatherWorker weatherWorker = (WeatherWorker) instance;
                PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                // The null check runs after the cast, since casting null succeeds, and before any
                // worker field is written.
                Objects.requireNonNull(weatherWorker);
                // The worker gets its helper from the component's locationHelper() method, not
                // from locationHelperProvider.
                weatherWorker.locationHelper = this.component.locationHelper();
                // Every injection builds a new WeatherRepository and a new WidgetUpdater.
                // Arguments are evaluated left to right, so the providers are queried in the
                // listed order.
                weatherWorker.weatherRepository = new WeatherRepository((ApiClient) this.component.apiClientProvider.get(),
                        (ForecastWeatherDao) this.component.forecastWeatherDaoProvider.get(),
                        (CurrentWeatherDao) this.component.currentWeatherDaoProvider.get(),
                        (AirPollutionDao) this.component.airPollutionDaoProvider.get(),
                        (ChartWeatherDao) this.component.weatherDaoProvider.get(),
                        (OneCallDataWeatherDao) this.component.oneCallDataWeatherDaoProvider.get(),
                        new WidgetUpdater((Context) this.component.contextProvider.get()),
                        (PreferenceStore) this.component.preferenceStoreProvider.get());
                return;
            }
        }
    }

    /**
     * Arguments whose static type matches no more specific overload bind here and give id 2. Java
     * tries overloads without unboxing first, so (c, Integer.valueOf(5)) lands here with id 2,
     * while (c, 5) picks the int overload with id 1.
     */
    public AppMembersInjector(AppComponentImpl component, Object marker) {
        this(component, 2, 0);
    }

    /**
     * Any int gives id 1, and its value is dropped.
     */
    public AppMembersInjector(AppComponentImpl component, int unused) {
        this(component, 1, 0);
    }

    /**
     * This overload is more specific than the Object one, so an OverloadEntry argument gives id 3
     * rather than 2.
     */
    public AppMembersInjector(AppComponentImpl component, OverloadEntry marker) {
        this(component, 3, 0);
    }

    /**
     * Gives id 4, which only the default branch handles, so the injected instance must be a
     * WeatherWorker.
     */
    public AppMembersInjector(AppComponentImpl component, ServiceTrigger serviceTrigger) {
        this(component, 4, 0);
    }

    /**
     * The second int is ignored, and the first is stored as the id with no range check.
     */
    public AppMembersInjector(AppComponentImpl component, int switchId, int unused) {
        this.switchId = switchId;
        this.component = component;
    }
}
