/*
 * Supplies a Context by asking the injected Application for its application context, the kind of
 * Context the database, network and VPN providers here take.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final ContextModule module;
    public final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        Application application = applicationProvider.get();
        // The application context lives as long as the process, so objects holding it keep no
        // Activity alive.
        Context applicationContext = application.getApplicationContext();
        return applicationContext;
    }

    public ContextProvider(ContextModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
}
