/*
 * Gives a LanguageFragment two injected fields: an injector map from the delegate and the
 * preference store from the component. Id 0 takes createMainInjectorMap, and every other id takes
 * createMapsInjectorMap.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.weather.db.PreferenceStore;
import app.language.LanguageFragment;

public final class ProviderMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    /**
     * Selects id 0, so the main injector map is used.
     */
    public ProviderMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * A non-LanguageFragment fails at the cast with ClassCastException. Null fails later with
     * NullPointerException at the first field write.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.switchId) {
            case 0:
                injectMembers((LanguageFragment) instance);
                return;
            default:
                injectMembers((LanguageFragment) instance);
                return;
        }
    }

    /**
     * The injector map is assigned before the preference store. If the store's provider throws,
     * the fragment keeps the new injector map without a store. delegate must be an
     * ActivitySubcomponentImpl or the cast throws.
     */
    public final void injectMembers(LanguageFragment basePopupFragment) {
        switch (this.switchId) {
            case 0:
                basePopupFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMainInjectorMap();
                basePopupFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                return;
            default:
                basePopupFragment.injector = ((ActivitySubcomponentImpl) this.delegate).createMapsInjectorMap();
                basePopupFragment.preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                return;
        }
    }

    /**
     * unused is ignored, so this overload always selects id 1.
     */
    public ProviderMembersInjector(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * This is the only constructor that uses switchId as the switch id.
     */
    public ProviderMembersInjector(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        // Nothing is null-checked here, so a null delegate fails only once injectMembers casts and
        // calls it.
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
