/*
 * Fills a PlaceListFragment's injector map, preference store, location helper and view-model
 * factory from the app component and an activity-level delegate. Id 0 asks the delegate for
 * createMainInjectorMap and every other id asks for createMapsInjectorMap. Apart from that map,
 * the two branches write the same values.
 */
package app.di;

import dagger.android.AndroidInjector;

import android.content.Context;
import app.place.PlaceListFragment;
import app.weather.db.PreferenceStore;

public final class ViewMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    /**
     * Selects id 0, so the fragment gets the main injector map.
     */
    public ViewMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * A wrong type throws ClassCastException here before anything is written. Null passes the cast
     * and fails inside injectMembers.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0:
                injectMembers((PlaceListFragment) instance);
                return;
            default:
                injectMembers((PlaceListFragment) instance);
                return;
        }
    }

    /**
     * Assignments run one by one, so a failure partway leaves the earlier fields set. The location
     * helper comes from the component's locationHelper() method rather than from a provider.
     */
    public final void injectMembers(PlaceListFragment placeListFragment) {
        switch (this.switchId) {
            case 0: {
                placeListFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMainInjectorMap();
                placeListFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                placeListFragment.locationHelper = this.component.locationHelper();
                Context context = (Context) this.component.contextProvider.get();
                placeListFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
            }
            default: {
                placeListFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMapsInjectorMap();
                placeListFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                placeListFragment.locationHelper = this.component.locationHelper();
                Context context = (Context) this.component.contextProvider.get();
                placeListFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
            }
        }
    }

    /**
     * unused is ignored, so this overload always selects id 1.
     */
    public ViewMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * This is the only constructor that uses switchId as the switch id.
     */
    public ViewMembersInjector(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        // Arguments are stored without null checks, so a null component or delegate is detected
        // only when injectMembers runs.
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
