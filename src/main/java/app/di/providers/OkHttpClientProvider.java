package app.di.providers;

import k.d0;
import k.g0;

public final class OkHttpClientProvider implements i.a.a_2 {
    public final NetworkModule module;
    public final i.a.a_2<d0> basicAuthInterceptorProvider;

    @Override
    public Object get() {
        d0 basicAuthInterceptor = basicAuthInterceptorProvider.get();
        g0.a_2 builder = new g0.a_2();
        // The interceptor goes onto the builder before g0 is built from it; each get() yields a
        // new client.
        builder.c_3.add(basicAuthInterceptor);
        return new g0(builder);
    }

    public OkHttpClientProvider(NetworkModule module, i.a.a_2<d0> basicAuthInterceptorProvider) {
        this.module = module;
        this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    }
}
