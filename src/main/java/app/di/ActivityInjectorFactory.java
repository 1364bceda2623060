/*
 * Picks, by switchId, which injector to build for one of seven app-level classes. create casts the
 * instance to the matching type and returns an AppMembersInjector or ActivitySubcomponentImpl
 * bound to the app component. The constructor overloads fix switchId from the type of their second
 * argument.
 */
package app.di;

import dagger.android.AndroidInjector;


import com.ralretra.weathersunnypro.ui.main.MainActivity;
import com.ralretra.weathersunnypro.ui.map.MapsActivity;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;
import com.ralretra.weathersunnypro.ui.splash.SplashActivity;
import com.ralretra.weathersunnypro.widgets.WeatherWidget;
import com.ralretra.weathersunnypro.widgets.WeatherWorker;

import ui.popup.BasePopupActivity;

public final class ActivityInjectorFactory implements AndroidInjector.Factory {
    /**
     * Values 0 to 6 are in use; 6 and any other value fall to the WeatherWorker case.
     */
    public int switchId;
    public final AppComponentImpl appComponent;

    @Override
    public final AndroidInjector create(Object instance) {
        return switch (this.switchId) {
            case 0 -> {
                ((BasePopupActivity) instance).getClass();
                yield new AppMembersInjector(appComponent);
            }
            case 1 -> {
                ((MainActivity) instance).getClass();
                yield new ActivitySubcomponentImpl(appComponent);
            }
            case 2 -> {
                ((MapsActivity) instance).getClass();
                // The int overload of ActivitySubcomponentImpl gives it switchId 1, the maps
                // variant. Case 1 above gets switchId 0 through the one-argument constructor.
                yield new ActivitySubcomponentImpl(appComponent, 0);
            }
            case 3 -> {
                ((ShopActivity) instance).getClass();
                yield new AppMembersInjector(appComponent, 0);
            }
            case 4 -> {
                ((SplashActivity) instance).getClass();
                yield new AppMembersInjector(appComponent, (Object) null);
            }
            case 5 -> {
                ((WeatherWidget) instance).getClass();
                yield new AppMembersInjector(appComponent, (OverloadEntry) null);
            }
            default -> {
                ((WeatherWorker) instance).getClass();
                yield new AppMembersInjector(appComponent, (ServiceTrigger) null);
            }
        };
    }

    // The overloads below differ only in the argument type, which selects the switch case.

    public ActivityInjectorFactory(AppComponentImpl appComponentImpl) {
        // The one-argument form maps to switchId 0, the BasePopupActivity case.
        this(appComponentImpl,0);
    }
    /**
     * Object gives 1, OverloadEntry 2, CallbackEntry 3, LauncherEntry 4, WidgetEntry 5 and
     * WorkerEntry 6. Callers pass a cast null, so only the cast type matters.
     */
    public ActivityInjectorFactory(AppComponentImpl appComponentImpl, Object marker) {
        this(appComponentImpl,1);
    }

    public ActivityInjectorFactory(AppComponentImpl appComponentImpl, int switchId) {
        this.switchId = switchId;
        this.appComponent = appComponentImpl;
    }
    public ActivityInjectorFactory(AppComponentImpl appComponentImpl, OverloadEntry marker) {
        this(appComponentImpl,2);
    }

    public ActivityInjectorFactory(AppComponentImpl appComponentImpl, WidgetEntry widgetEntry) {
        this(appComponentImpl,5);
    }

    public ActivityInjectorFactory(AppComponentImpl appComponentImpl, WorkerEntry workerEntry) {
        this(appComponentImpl,6);
    }
    public ActivityInjectorFactory(AppComponentImpl appComponentImpl, LauncherEntry launcherEntry) {
        this(appComponentImpl,4);
    }

    public ActivityInjectorFactory(AppComponentImpl appComponentImpl, CallbackEntry callbackEntry) {
        this(appComponentImpl,3);
    }
}
