/*
 * Produces members injectors for AirPollutionDetailFragment instances, all sharing this factory's
 * app component and delegate. The constructor fixes switchId. Id 0 gives an injector with id 0,
 * and any other id gives one with id 1 through the overload that ignores its int.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.airpollution.AirPollutionDetailFragment;
import java.util.Objects;

public final class ServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    public ServiceInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * The cast is the same in both branches, so any other type throws ClassCastException
     * regardless of the id.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                return createInjector((AirPollutionDetailFragment) instance);
            default:
                return createInjector((AirPollutionDetailFragment) instance);
        }
    }

    /**
     * The fragment is null-checked only, so the injector is not bound to it. Casting delegate to
     * ActivitySubcomponentImpl throws ClassCastException if the last constructor received another
     * AndroidInjector.
     */
    public final ServiceMembersInjector createInjector(AirPollutionDetailFragment airPollutionDetailFragment) {
        switch (this.switchId) {
            case 0:
                Objects.requireNonNull(airPollutionDetailFragment);
                return new ServiceMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(airPollutionDetailFragment);
                return new ServiceMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * unused is ignored and id 1 is always selected. A three-argument call reaches this overload only
     * when the second argument is statically an ActivitySubcomponentImpl.
     */
    public ServiceInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * switchId is public and not final, so reassigning it changes the path of later calls.
     */
    public ServiceInjectorFactory(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
