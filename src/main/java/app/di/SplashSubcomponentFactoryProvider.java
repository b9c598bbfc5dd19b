/*
 * Provider for the splash injector factory: each `get()` returns a new factory bound to the stored
 * component instance.
 */
package app.di;

import javax.inject.Provider;

public class SplashSubcomponentFactoryProvider implements Provider {

    public final AppComponentImpl componentImpl;

    public SplashSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.componentImpl = appComponentImpl;
    }

    @Override
    public Object get() {
        // Uses the component passed at construction as the enclosing instance of the new factory.
        return this.componentImpl.new SplashSubcomponentFactory(null);
    }
}
