package app.di;

import app.language.SettingFragment;
import injection.Injector;
import injection.InjectorFactory;
import java.util.Objects;

/**
 * Builds an AdapterMembersInjector for a SettingFragment. Switch id 0 yields one that uses
 * primaryInjector; any other id yields one that uses secondaryInjector.
 */
public final class AdapterInjectorFactory implements InjectorFactory {
    public final AppComponentImpl component;
    public final Injector delegate;
    public int switchId;

    public AdapterInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate) {
        this(component, (Injector) delegate, 0);
    }

    @Override
    public final Injector createInjector(Object obj) {
        switch (this.switchId) {
            case 0:
                return createInjector((SettingFragment) obj);
            default:
                return createInjector((SettingFragment) obj);
        }
    }

    public final AdapterMembersInjector createInjector(SettingFragment settingFragment) {
        switch (this.switchId) {
            case 0:
                // A null fragment throws NullPointerException here, so no injector is returned.
                Objects.requireNonNull(settingFragment);
                return new AdapterMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate);
            default:
                Objects.requireNonNull(settingFragment);
                return new AdapterMembersInjector(this.component, (ActivitySubcomponentImpl) this.delegate, 0);
        }
    }

    /**
     * i is ignored and id 1 is always selected, whatever value is passed.
     */
    public AdapterInjectorFactory(AppComponentImpl component, ActivitySubcomponentImpl delegate, int i) {
        this(component, (Injector) delegate, 1);
    }

    public AdapterInjectorFactory(AppComponentImpl component, Injector delegate, int i) {
        this.switchId = i;
        this.component = component;
        this.delegate = delegate;
    }
}
