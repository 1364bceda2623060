/*
 * Sets a ChartFragment's injector map, preference store, location helper and view-model factory.
 * Id 0 takes the delegate's createMainInjectorMap, and any other id takes createMapsInjectorMap.
 * The other three fields are filled identically in both branches.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.chart.ChartFragment;
import app.weather.db.PreferenceStore;

public final class FragmentMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    /**
     * Selects id 0, the createMainInjectorMap branch.
     */
    public FragmentMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * A wrong type is rejected by the cast before any field changes. Null gets past the cast and
     * fails in injectMembers.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0:
                injectMembers((ChartFragment) instance);
                return;
            default:
                injectMembers((ChartFragment) instance);
                return;
        }
    }

    /**
     * Fields are assigned in sequence, so a failure partway leaves earlier ones set. The location
     * helper comes from the component's locationHelper() method rather than from a provider,
     * unlike the other fields.
     */
    public final void injectMembers(ChartFragment chartFragment) {
        switch (this.switchId) {
            case 0:
                chartFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMainInjectorMap();
                chartFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                chartFragment.locationHelper = this.component.locationHelper();
                chartFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
            default:
                chartFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMapsInjectorMap();
                chartFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                chartFragment.locationHelper = this.component.locationHelper();
                chartFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
        }
    }

    /**
     * unused is ignored, so this overload always selects id 1.
     */
    public FragmentMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * This is the only constructor that uses switchId as the switch id.
     */
    public FragmentMembersInjector(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        // Arguments are stored without null checks, so problems appear only at injection time.
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
