/*
 * Provider for the servers injector factory: each `get()` returns a new factory bound to the
 * stored component instance.
 */
package app.di;

import javax.inject.Provider;

public class ServersSubcomponentFactoryProvider implements Provider {

    public final AppComponentImpl componentImpl;

    public ServersSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.componentImpl = appComponentImpl;
    }

    @Override
    public Object get() {
        // The inner factory is bound to the stored component, so the injectors it creates use that
        // component's providers.
        return this.componentImpl.new ServersSubcomponentFactory(null);
    }
}
