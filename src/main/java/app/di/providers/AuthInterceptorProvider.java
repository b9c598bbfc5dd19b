package app.di.providers;

public final class AuthInterceptorProvider implements i.a.a_2 {
    public final NetworkModule module;

    /**
     * Always returns the single shared AuthInterceptor, never a new one.
     */
    @Override
    public Object get() {
        return AuthInterceptor.INSTANCE;
    }

    public AuthInterceptorProvider(NetworkModule module) {
        this.module = module;
    }
}
