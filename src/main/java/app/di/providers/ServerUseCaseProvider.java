/*
 * Creates a new CountryInteractor on each get(), passing it the CountryApi that
 * serverRepositoryProvider returns at that moment; nothing is cached.
 */
package app.di.providers;

import app.data.remote.CountryApi;
import app.data.interactor.CountryInteractor;

import javax.inject.Provider;

public final class ServerUseCaseProvider implements Provider {
    public final ServiceModule module;
    public final Provider<CountryApi> serverRepositoryProvider;

    @Override
    public Object get() {
        CountryApi serverRepository = serverRepositoryProvider.get();
        return new CountryInteractor(serverRepository);
    }

    public ServerUseCaseProvider(ServiceModule module, Provider<CountryApi> serverRepositoryProvider) {
        this.module = module;
        this.serverRepositoryProvider = serverRepositoryProvider;
    }
}
