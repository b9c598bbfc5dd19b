package app.di.providers;

import app.data.remote.CountryApi;
import app.data.interactor.CountryInteractor;

/**
 * Builds a new CountryInteractor over the CountryApi on every call.
 */
public final class ServerUseCaseProvider implements i.a.a_2 {
    public final ServiceModule module;
    public final i.a.a_2<CountryApi> serverRepositoryProvider;

    @Override
    public Object get() {
        CountryApi serverRepository = serverRepositoryProvider.get();
        return new CountryInteractor(serverRepository);
    }

    public ServerUseCaseProvider(ServiceModule module, i.a.a_2<CountryApi> serverRepositoryProvider) {
        this.module = module;
        this.serverRepositoryProvider = serverRepositoryProvider;
    }
}
