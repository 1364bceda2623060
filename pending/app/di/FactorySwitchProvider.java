/*
 * Builds one of eight injector factories on request, picking the class by the switch id fixed at
 * construction. Every factory is wired to the same app component and subcomponent, both read from
 * factoryModule. get() creates a new factory on each call, so nothing is cached here.
 */
package app.di;

import provision.ProviderSource;

public final class FactorySwitchProvider implements ProviderSource {
    public final ActivitySubcomponentImpl factoryModule;
    public final int switchId;

    /**
     * Ids 0 to 6 each have their own factory. Any other id, such as 7 or -1, falls to the default
     * and yields a ServiceInjectorFactory. If subcomponent is statically an
     * ActivitySubcomponentImpl, Java binds each call to the overload that ignores the trailing 0,
     * and the factory gets id 1.
     */
    @Override
    public final Object get() {
        ActivitySubcomponentImpl factoryModule = this.factoryModule;
        switch (this.switchId) {
            case 0:
                return new ProviderInjectorFactory(factoryModule.appComponent, factoryModule.subcomponent, 0);
            case 1:
                return new ViewInjectorFactory(factoryModule.appComponent, factoryModule.subcomponent, 0);
            case 2:
                return new ReceiverInjectorFactory(factoryModule.appComponent, factoryModule.subcomponent, 0);
            case 3:
                return new AdapterInjectorFactory(factoryModule.appComponent, factoryModule.subcomponent, 0);
            case 4:
                return new DialogInjectorFactory(factoryModule.appComponent, factoryModule.subcomponent, 0);
            case 5:
                return new FragmentInjectorFactory(factoryModule.appComponent, factoryModule.subcomponent, 0);
            case 6:
                return new ServiceHostInjectorFactory(factoryModule.appComponent, factoryModule.subcomponent, 0);
            default:
                return new ServiceInjectorFactory(factoryModule.appComponent, factoryModule.subcomponent, 0);
        }
    }

    public FactorySwitchProvider(ActivitySubcomponentImpl factoryModule, int switchId) {
        this.switchId = switchId;
        this.factoryModule = factoryModule;
    }
}
