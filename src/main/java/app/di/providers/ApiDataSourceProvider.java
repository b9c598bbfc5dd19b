package app.di.providers;

import android.content.Context;

import app.remote.user.UserRemoteDataSourceImpl;

import com.selnetra.app.framework.remote.endpoint.ApiEndpoint;

/**
 * Builds a new UserRemoteDataSourceImpl from the Context and the ApiEndpoint proxy on every call.
 */
public final class ApiDataSourceProvider implements i.a.a_2 {
    public final RepositoryModule module;
    public final i.a.a_2<Context> contextProvider;
    public final i.a.a_2<ApiEndpoint> apiEndpointProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        ApiEndpoint apiEndpoint = apiEndpointProvider.get();
        return new UserRemoteDataSourceImpl(context, apiEndpoint);
    }

    public ApiDataSourceProvider(RepositoryModule module, i.a.a_2<Context> contextProvider,
            i.a.a_2<ApiEndpoint> apiEndpointProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiEndpointProvider = apiEndpointProvider;
    }
}
