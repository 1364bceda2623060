/*
 * Fills a SettingFragment's injected fields from the app component and an activity-level delegate.
 * The switch id only decides which injector map the delegate builds for the fragment: 0 uses
 * createMainInjectorMap and every other value uses createMapsInjectorMap. The preference store and
 * view-model factory come from the same component providers either way.
 */
package app.di;

import dagger.android.AndroidInjector;

import android.content.Context;
import app.language.SettingFragment;
import app.weather.db.PreferenceStore;

public final class AdapterMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    /**
     * Selects id 0, the branch that takes createMainInjectorMap.
     */
    public AdapterMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * A wrong type fails here with ClassCastException before any field is set. A null instance
     * passes the cast and then fails with NullPointerException inside injectMembers.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0:
                injectMembers((SettingFragment) instance);
                return;
            default:
                injectMembers((SettingFragment) instance);
                return;
        }
    }

    /**
     * Fields are written one after another, so if a provider throws, the fields assigned before it
     * stay set. The delegate cast throws ClassCastException when the last constructor was given an
     * AndroidInjector that is not an ActivitySubcomponentImpl.
     */
    public final void injectMembers(SettingFragment settingFragment) {
        switch (this.switchId) {
            case 0: {
                settingFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMainInjectorMap();
                settingFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                Context context = (Context) this.component.contextProvider.get();
                settingFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
            }
            default: {
                settingFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMapsInjectorMap();
                settingFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                Context context = (Context) this.component.contextProvider.get();
                settingFragment.viewModelFactory = (ViewModelFactory) this.component.viewModelFactoryProvider.get();
                return;
            }
        }
    }

    /**
     * unused is ignored, so this overload always selects id 1.
     */
    public AdapterMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * This is the only constructor that uses switchId as the switch id.
     */
    public AdapterMembersInjector(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        // Nothing is null-checked here, so a null component or delegate fails only when
        // injectMembers runs.
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
