/*
 * Gives a MainFragment an injector map from the delegate and the preference store from the app
 * component. Id 0 selects createMainInjectorMap, and every other id selects createMapsInjectorMap.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.airpollution.MainFragment;
import app.weather.db.PreferenceStore;

public final class ServiceHostMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    /**
     * Selects id 0, so the main injector map is used.
     */
    public ServiceHostMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * A wrong type fails at the cast before any field is set. Null passes the cast and then fails
     * with NullPointerException in injectMembers.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0:
                injectMembers((MainFragment) instance);
                return;
            default:
                injectMembers((MainFragment) instance);
                return;
        }
    }

    /**
     * The injector map is written before the preference store, so a throwing provider leaves only
     * the map set. A delegate that is not an ActivitySubcomponentImpl makes the cast throw.
     */
    public final void injectMembers(MainFragment mainFragment) {
        switch (this.switchId) {
            case 0:
                mainFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMainInjectorMap();
                mainFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                return;
            default:
                mainFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMapsInjectorMap();
                mainFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                return;
        }
    }

    /**
     * unused is ignored, so this overload always selects id 1.
     */
    public ServiceHostMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * This is the only constructor that uses switchId as the switch id.
     */
    public ServiceHostMembersInjector(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        // Stored as given without null checks, so a null delegate fails only at injection.
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
