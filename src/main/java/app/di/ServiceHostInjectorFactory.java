/*
 * Creates members injectors for MainFragment instances that share this factory's app component and
 * delegate. Factory id 0 gives an injector with id 0, and any other id gives id 1, since the
 * three-argument call binds to the overload that ignores its int.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.airpollution.MainFragment;
import java.util.Objects;

public final class ServiceHostInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    public ServiceHostInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * Both branches cast to MainFragment, so a non-MainFragment throws ClassCastException for
     * every id.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                return createInjector((MainFragment) instance);
            default:
                return createInjector((MainFragment) instance);
        }
    }

    /**
     * mainFragment is only null-checked and not passed on. delegate is cast to
     * ActivitySubcomponentImpl, which throws ClassCastException if a different AndroidInjector was
     * supplied.
     */
    public final ServiceHostMembersInjector createInjector(MainFragment mainFragment) {
        switch (this.switchId) {
            case 0:
                Objects.requireNonNull(mainFragment);
                return new ServiceHostMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(mainFragment);
                return new ServiceHostMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * unused is ignored and id 1 is always selected, whatever value is passed.
     */
    public ServiceHostInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * switchId is public and mutable, so later calls read whatever value it holds at that moment.
     */
    public ServiceHostInjectorFactory(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
