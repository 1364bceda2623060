/*
 * Creates members injectors for PlaceListFragment instances, bound to this factory's app component
 * and delegate. Factory id 0 passes on id 0, and any other id passes on id 1, because the
 * three-argument call binds to the overload that discards its int.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.place.PlaceListFragment;
import java.util.Objects;

public final class ViewInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    public ViewInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * Both branches cast to PlaceListFragment, so a wrong type throws ClassCastException for any
     * id.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                return createInjector((PlaceListFragment) instance);
            default:
                return createInjector((PlaceListFragment) instance);
        }
    }

    /**
     * placeListFragment is null-checked and then dropped. Casting delegate to
     * ActivitySubcomponentImpl throws ClassCastException if another AndroidInjector came through
     * the last constructor.
     */
    public final ViewMembersInjector createInjector(PlaceListFragment placeListFragment) {
        switch (this.switchId) {
            case 0:
                Objects.requireNonNull(placeListFragment);
                return new ViewMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(placeListFragment);
                return new ViewMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * unused is ignored and id 1 is always selected, whatever value is passed.
     */
    public ViewInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * switchId can be reassigned after construction since it is public, and later calls follow the
     * new value.
     */
    public ViewInjectorFactory(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
