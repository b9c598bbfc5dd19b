/*
 * Dependency-injection provider that builds a UserRemoteDataSourceImpl from the Context and the
 * ApiEndpoint, each fetched from its own provider on every get().
 */
package app.di.providers;

import android.content.Context;

import app.remote.user.UserRemoteDataSourceImpl;

import com.selnetra.app.framework.remote.endpoint.ApiEndpoint;

import javax.inject.Provider;

public final class ApiDataSourceProvider implements Provider {
    public final RepositoryModule module;
    public final Provider<Context> contextProvider;
    public final Provider<ApiEndpoint> apiEndpointProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        ApiEndpoint apiEndpoint = apiEndpointProvider.get();
        // This class keeps no instance, so every get() pulls fresh dependencies and returns a new
        // data source.
        return new UserRemoteDataSourceImpl(context, apiEndpoint);
    }

    public ApiDataSourceProvider(RepositoryModule module, Provider<Context> contextProvider,
            Provider<ApiEndpoint> apiEndpointProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiEndpointProvider = apiEndpointProvider;
    }
}
