/*
 * Builds one of eight injector factories for an ActivitySubcomponentImpl, chosen by the id fixed
 * at construction. Each factory receives the app component and the subcomponent's self.
 */
package app.di;

import dagger.internal.Provider;

public final class ActivityProvider implements Provider {
    public final int id;
    public final ActivitySubcomponentImpl activitySubcomponent;

    @Override
    public final Object get() {
      return switch (id) {
            case 0 -> new ReceiverInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
            case 1 -> new ServiceHostInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
            case 2 -> new ViewInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
            case 3 -> new DialogInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
            case 4 -> new FragmentInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
            case 5 -> new AdapterInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
            case 6 -> new ProviderInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
            default -> new ServiceInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
        };
    }


    public ActivityProvider(ActivitySubcomponentImpl activitySubcomponentImpl, int id) {
        this.id = id;
        this.activitySubcomponent = activitySubcomponentImpl;
    }

}
