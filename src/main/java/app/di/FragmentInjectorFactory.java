/*
 * Produces members injectors for ChartFragment instances, each bound to this factory's app
 * component and delegate. The id chosen by the constructor passes on in reduced form: 0 stays 0,
 * and any other id becomes 1 through the overload that ignores its int. Nothing about the fragment
 * itself is carried into the injector.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.chart.ChartFragment;
import java.util.Objects;

public final class FragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    public FragmentInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * The cast is identical in both branches, so a wrong type throws ClassCastException whatever
     * switchId holds.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                return createInjector((ChartFragment) instance);
            default:
                return createInjector((ChartFragment) instance);
        }
    }

    /**
     * The chart fragment is only null-checked. delegate must really be an
     * ActivitySubcomponentImpl, or the cast here throws ClassCastException.
     */
    public final FragmentMembersInjector createInjector(ChartFragment chartFragment) {
        switch (this.switchId) {
            case 0:
                Objects.requireNonNull(chartFragment);
                return new FragmentMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(chartFragment);
                return new FragmentMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * unused is ignored and id 1 is always selected, whatever value is passed.
     */
    public FragmentInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * switchId can be reassigned after construction because it is public and not final, and later
     * calls follow the new value.
     */
    public FragmentInjectorFactory(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
