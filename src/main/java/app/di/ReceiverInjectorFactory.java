/*
 * Builds members injectors for BaseFragment instances on top of this factory's app component and
 * delegate. switchId comes from the constructor used. Id 0 gives an injector with id 0, and any
 * other id gives id 1 through the overload that ignores its int.
 */
package app.di;

import dagger.android.AndroidInjector;

import ui.popup.BaseFragment;
import java.util.Objects;

public final class ReceiverInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    public ReceiverInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * The same cast runs in both branches, so a wrong type throws ClassCastException whatever the
     * id.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                return createInjector((BaseFragment) instance);
            default:
                return createInjector((BaseFragment) instance);
        }
    }

    /**
     * The fragment is null-checked only and never stored. Casting delegate to
     * ActivitySubcomponentImpl throws ClassCastException when the last constructor received
     * another AndroidInjector.
     */
    public final ReceiverMembersInjector createInjector(BaseFragment baseFragment) {
        switch (this.switchId) {
            case 0:
                Objects.requireNonNull(baseFragment);
                return new ReceiverMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(baseFragment);
                return new ReceiverMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * unused is ignored and id 1 is always selected, whatever value is passed.
     */
    public ReceiverInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * switchId is public and not final, so later calls follow any change made to it.
     */
    public ReceiverInjectorFactory(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
