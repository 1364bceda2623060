/*
 * Turns a SettingFragment into a members injector bound to the shared app component and an
 * activity-level delegate. switchId is set by whichever constructor runs and is read again on each
 * call. Id 0 yields an injector with id 0, and any other id yields one with id 1 through the
 * overload that ignores its int.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.language.SettingFragment;
import java.util.Objects;

public final class AdapterInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;
    public final AndroidInjector delegate;
    public int switchId;

    public AdapterInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (AndroidInjector) delegate, 0);
    }

    /**
     * Both branches cast the same way, so a non-SettingFragment throws ClassCastException whatever
     * the id. The id only matters inside createInjector.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.switchId) {
            case 0:
                return createInjector((SettingFragment) instance);
            default:
                return createInjector((SettingFragment) instance);
        }
    }

    /**
     * The fragment is only null-checked and never stored, so the returned injector can be used
     * later on any SettingFragment. delegate is cast back to ActivitySubcomponentImpl, which
     * throws ClassCastException if the last constructor was given another AndroidInjector.
     */
    public final AdapterMembersInjector createInjector(SettingFragment settingFragment) {
        switch (this.switchId) {
            case 0:
                Objects.requireNonNull(settingFragment);
                return new AdapterMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(settingFragment);
                return new AdapterMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * unused is ignored and id 1 is always selected, whatever value is passed.
     */
    public AdapterInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int unused) {
        this(component, (AndroidInjector) delegate, 1);
    }

    /**
     * switchId is public and not final, so reassigning it later changes the branch that both
     * methods take.
     */
    public AdapterInjectorFactory(AppComponentImpl component, AndroidInjector delegate, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.delegate = delegate;
    }
}
