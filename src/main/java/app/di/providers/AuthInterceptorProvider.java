/*
 * Returns the shared stateless AuthInterceptor.INSTANCE, so every get() yields the same object.
 */
package app.di.providers;

import javax.inject.Provider;

public final class AuthInterceptorProvider implements Provider {
    public final NetworkModule module;

    @Override
    public Object get() {
        return AuthInterceptor.INSTANCE;
    }

    public AuthInterceptorProvider(NetworkModule module) {
        this.module = module;
    }
}
