/*
 * Fills a BaseFragment's injector map, preference store, location helper and view-model factory.
 * Only the map depends on the id: 0 uses the delegate's createMainInjectorMap, and any other value
 * uses createMapsInjectorMap.
 */
package app.di;

import dagger.android.AndroidInjector;

import ui.popup.BaseFragment;
import app.weather.db.PreferenceStore;

public final class ReceiverMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    /**
     * Selects id 0, the createMainInjectorMap branch.
     */
    public ReceiverMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * A wrong instance type throws ClassCastException here with no field written. Null passes the
     * cast and fails in injectMembers.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0:
                injectMembers((BaseFragment) instance);
                return;
            default:
                injectMembers((BaseFragment) instance);
                return;
        }
    }

    /**
     * Assignments run in sequence, so if one throws, the earlier fields stay set. The location
     * helper is taken from the component's locationHelper() method, while the other values come
     * from providers.
     */
    public final void injectMembers(BaseFragment baseFragment) {
        switch (this.switchId) {
            case 0:
                baseFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMainInjectorMap();
                baseFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                baseFragment.locationHelper = this.component.locationHelper();
                baseFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
            default:
                baseFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMapsInjectorMap();
                baseFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                baseFragment.locationHelper = this.component.locationHelper();
                baseFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
        }
    }

    /**
     * unused is ignored, so this overload always selects id 1.
     */
    public ReceiverMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * This is the only constructor that uses switchId as the switch id.
     */
    public ReceiverMembersInjector(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        // No null checks are made, so a null argument shows up only at injection time.
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
