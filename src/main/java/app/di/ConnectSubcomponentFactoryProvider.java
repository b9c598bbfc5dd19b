/*
 * Provider for the connect injector factory: each `get()` returns a new factory tied to the given
 * component instance.
 */
package app.di;

import javax.inject.Provider;

public class ConnectSubcomponentFactoryProvider implements Provider {

    public final AppComponentImpl componentImpl;

    public ConnectSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.componentImpl = appComponentImpl;
    }

    @Override
    public Object get() {
        // The inner-class creation needs the outer component, so the factory uses that component's
        // shared providers.
        return this.componentImpl.new ConnectSubcomponentFactory(null);
    }
}
