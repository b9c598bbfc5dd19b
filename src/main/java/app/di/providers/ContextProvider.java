package app.di.providers;

import android.app.Application;
import android.content.Context;

/**
 * Supplies the application-wide Context, not the Application object itself.
 */
public final class ContextProvider implements i.a.a_2 {
    public final ContextModule module;
    public final i.a.a_2<Application> applicationProvider;

    /**
     * Resolves the Application on every call and returns its application context.
     */
    @Override
    public Object get() {
        Application application = applicationProvider.get();
        Context applicationContext = application.getApplicationContext();
        return applicationContext;
    }

    public ContextProvider(ContextModule module, i.a.a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
}
