/*
 * Turns a PlaceDetailFragment into a members injector that shares this factory's app component and
 * delegate. The constructor used fixes switchId. Id 0 produces an injector with id 0, and any
 * other id produces one with id 1, via the overload that discards its int argument.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.place.PlaceDetailFragment;
import java.util.Objects;

public final class DialogInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    public DialogInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * Both branches perform the same cast, so any non-PlaceDetailFragment throws
     * ClassCastException regardless of the id.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                return createInjector((PlaceDetailFragment) instance);
            default:
                return createInjector((PlaceDetailFragment) instance);
        }
    }

    /**
     * The fragment is null-checked but not kept, so the injector returned is not tied to it.
     * Casting delegate to ActivitySubcomponentImpl throws ClassCastException if the last
     * constructor received a different AndroidInjector.
     */
    public final DialogMembersInjector createInjector(PlaceDetailFragment placeDetailFragment) {
        switch (this.switchId) {
            case 0:
                Objects.requireNonNull(placeDetailFragment);
                return new DialogMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(placeDetailFragment);
                return new DialogMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * unused is ignored and id 1 is always selected, whatever value is passed.
     */
    public DialogInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * switchId stays public and mutable, so changing it after construction redirects later create
     * calls.
     */
    public DialogInjectorFactory(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
