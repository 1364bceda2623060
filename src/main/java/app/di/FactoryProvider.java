/*
 * Supplies a new ActivityInjectorFactory on each get(), with the switchId decided by which
 * constructor overload the cast null selects. For example, id 1 passes a LauncherEntry null,
 * giving switchId 4, the SplashActivity case. Id 3 passes an Object null, giving 1, the
 * MainActivity case.
 */
package app.di;

import dagger.internal.Provider;



public final class FactoryProvider implements Provider {
    public final int switchId;
    public final AppComponentImpl appComponent;

    @Override
    public final Object get() {
      return switch (switchId) {
            // Id 6 and any other value fall to the WorkerEntry overload, switchId 6.
            case 0 -> new ActivityInjectorFactory(appComponent.self);
            case 1 -> new ActivityInjectorFactory(appComponent.self, (LauncherEntry) null);
            case 2 -> new ActivityInjectorFactory(appComponent.self, (CallbackEntry) null);
            case 3 -> new ActivityInjectorFactory(appComponent.self, (Object) null);
            case 4 -> new ActivityInjectorFactory(appComponent.self, (OverloadEntry) null);
            case 5 -> new ActivityInjectorFactory(appComponent.self, (WidgetEntry) null);
            default -> new ActivityInjectorFactory(appComponent.self, (WorkerEntry) null);
        };
    }


    public FactoryProvider(AppComponentImpl appComponentImpl, int switchId) {
        this.switchId = switchId;
        this.appComponent = appComponentImpl;
    }

}
