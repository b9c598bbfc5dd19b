/*
 * Provider for the info injector factory: each `get()` returns a new factory tied to the stored
 * component instance.
 */
package app.di;

import javax.inject.Provider;

public class InfoSubcomponentFactoryProvider implements Provider {

    public final AppComponentImpl componentImpl;

    public InfoSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.componentImpl = appComponentImpl;
    }

    @Override
    public Object get() {
        // The component reference gives the new inner factory access to that component's shared
        // providers.
        return this.componentImpl.new InfoSubcomponentFactory(null);
    }
}
