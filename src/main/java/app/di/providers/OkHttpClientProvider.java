package app.di.providers;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider {
    public final NetworkModule module;
    public final Provider<Interceptor> basicAuthInterceptorProvider;

    @Override
    public Object get() {
        Interceptor basicAuthInterceptor = basicAuthInterceptorProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptor goes onto the builder before the client is built; each get() yields a
        // new client.
        builder.interceptors().add(basicAuthInterceptor);
        return builder.build();
    }

    public OkHttpClientProvider(NetworkModule module, Provider<Interceptor> basicAuthInterceptorProvider) {
        this.module = module;
        this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    }
}
