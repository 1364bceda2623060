package app.di;

import ui.popup.BaseFragment;
import app.weather.db.PreferenceStore;
import injection.Injector;

/**
 * Sets injector, preferenceStore, locationHelper and appHelper on a BaseFragment. Switch id 0
 * takes the injector from the delegate's primaryInjector; any other id takes it from
 * secondaryInjector.
 */
public final class ReceiverMembersInjector implements Injector {
    public final AppComponentImpl component;
    public final Injector delegate;
    public int switchId;

    public ReceiverMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (Injector) delegate, 0);
    }

    @Override
    public final void injectMembers(Object obj) {
        switch (this.switchId) {
            case 0:
                injectMembers((BaseFragment) obj);
                return;
            default:
                injectMembers((BaseFragment) obj);
                return;
        }
    }

    public final void injectMembers(BaseFragment baseFragment) {
        switch (this.switchId) {
            case 0:
                // delegate must be an ActivitySubcomponentImpl at runtime, or this cast throws
                // ClassCastException.
                baseFragment.injector = ((ActivitySubcomponentImpl) this.delegate).primaryInjector();
                baseFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                baseFragment.locationHelper = this.component.locationHelper();
                baseFragment.appHelper = (AppHelper) this.component.appHelperProvider.get();
                return;
            default:
                baseFragment.injector = ((ActivitySubcomponentImpl) this.delegate).secondaryInjector();
                baseFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                baseFragment.locationHelper = this.component.locationHelper();
                baseFragment.appHelper = (AppHelper) this.component.appHelperProvider.get();
                return;
        }
    }

    /**
     * i is ignored, so this overload always selects id 1.
     */
    public ReceiverMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int i) {
        this(component, (Injector) delegate, 1);
    }

    /**
     * This is the only constructor that uses i as the switch id.
     */
    public ReceiverMembersInjector(AppComponentImpl component, Injector delegate, int i) {
        this.switchId = i;
        this.component = component;
        this.delegate = delegate;
    }
}
