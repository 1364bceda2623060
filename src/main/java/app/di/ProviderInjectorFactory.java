/*
 * Creates members injectors for LanguageFragment instances that share this factory's app component
 * and delegate. Factory id 0 yields an injector with id 0, and any other id yields one with id 1
 * via the overload that drops its int.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;
import app.language.LanguageFragment;

public final class ProviderInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    public ProviderInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * Both branches cast to LanguageFragment, so the id never changes which types are accepted. A
     * mismatch throws ClassCastException.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                return createInjector((LanguageFragment) instance);
            default:
                return createInjector((LanguageFragment) instance);
        }
    }

    /**
     * basePopupFragment is only checked for null and not handed on. The cast of delegate to
     * ActivitySubcomponentImpl throws ClassCastException if another AndroidInjector was supplied
     * through the last constructor.
     */
    public final ProviderMembersInjector createInjector(LanguageFragment basePopupFragment) {
        switch (this.switchId) {
            case 0:
                Objects.requireNonNull(basePopupFragment);
                return new ProviderMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(basePopupFragment);
                return new ProviderMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * unused is ignored and id 1 is always selected, whatever value is passed.
     */
    public ProviderInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * switchId is mutable and public, so later calls follow any value assigned after construction.
     */
    public ProviderInjectorFactory(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
