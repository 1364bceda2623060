/*
 * Sets an AirPollutionDetailFragment's injector map, preference store and view-model factory. Id 0
 * takes the delegate's createMainInjectorMap and any other id takes createMapsInjectorMap. The
 * remaining two fields come from the same component providers in both cases.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.airpollution.AirPollutionDetailFragment;
import app.weather.db.PreferenceStore;

public final class ServiceMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    /**
     * Selects id 0, the branch using createMainInjectorMap.
     */
    public ServiceMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * A non-AirPollutionDetailFragment throws ClassCastException at the cast. Null passes it and
     * fails at the first field write.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0:
                injectMembers((AirPollutionDetailFragment) instance);
                return;
            default:
                injectMembers((AirPollutionDetailFragment) instance);
                return;
        }
    }

    /**
     * Fields are written in order, so a provider that throws leaves the earlier fields set. The
     * delegate cast throws ClassCastException if delegate is not an ActivitySubcomponentImpl.
     */
    public final void injectMembers(AirPollutionDetailFragment airPollutionDetailFragment) {
        switch (this.switchId) {
            case 0:
                airPollutionDetailFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMainInjectorMap();
                airPollutionDetailFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                airPollutionDetailFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
            default:
                airPollutionDetailFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMapsInjectorMap();
                airPollutionDetailFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                airPollutionDetailFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
        }
    }

    /**
     * unused is ignored, so this overload always selects id 1.
     */
    public ServiceMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * This is the only constructor that uses switchId as the switch id.
     */
    public ServiceMembersInjector(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        // No null checks are made, so a null component or delegate surfaces only during injection.
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
