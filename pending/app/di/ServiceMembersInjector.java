package app.di;

import app.airpollution.AirPollutionDetailFragment;
import app.weather.db.PreferenceStore;
import injection.Injector;

/**
 * Sets injector, preferenceStore and appHelper on an AirPollutionDetailFragment. Switch id 0 takes
 * the injector from the delegate's primaryInjector; any other id takes it from secondaryInjector.
 */
public final class ServiceMembersInjector implements Injector {
    public final AppComponentImpl component;
    public final Injector delegate;
    public int switchId;

    public ServiceMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (Injector) delegate, 0);
    }

    @Override
    public final void injectMembers(Object obj) {
        switch (this.switchId) {
            case 0:
                injectMembers((AirPollutionDetailFragment) obj);
                return;
            default:
                injectMembers((AirPollutionDetailFragment) obj);
                return;
        }
    }

    public final void injectMembers(AirPollutionDetailFragment airPollutionDetailFragment) {
        switch (this.switchId) {
            case 0:
                // delegate must be an ActivitySubcomponentImpl at runtime, or this cast throws
                // ClassCastException.
                airPollutionDetailFragment.injector = ((ActivitySubcomponentImpl) this.delegate).primaryInjector();
                airPollutionDetailFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                airPollutionDetailFragment.appHelper = (AppHelper) this.component.appHelperProvider.get();
                return;
            default:
                airPollutionDetailFragment.injector = ((ActivitySubcomponentImpl) this.delegate).secondaryInjector();
                airPollutionDetailFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                airPollutionDetailFragment.appHelper = (AppHelper) this.component.appHelperProvider.get();
                return;
        }
    }

    /**
     * i is ignored, so this overload always selects id 1.
     */
    public ServiceMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int i) {
        this(component, (Injector) delegate, 1);
    }

    /**
     * This is the only constructor that uses i as the switch id.
     */
    public ServiceMembersInjector(AppComponentImpl component, Injector delegate, int i) {
        this.switchId = i;
        this.component = component;
        this.delegate = delegate;
    }
}
