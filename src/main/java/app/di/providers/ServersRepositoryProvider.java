/*
 * Builds a UserRepositoryImpl from a CountryApi, a UserRepository and an AuthRepository, each
 * drawn from its own provider on every get() and passed in that order.
 */
package app.di.providers;

import app.data.user.AuthRepository;
import app.data.user.UserRepository;
import app.data.user.UserRepositoryImpl;
import app.data.remote.CountryApi;

import javax.inject.Provider;

public final class ServersRepositoryProvider implements Provider {
    public final RepositoryModule module;
    public final Provider<CountryApi> serversRepositoryProvider;
    public final Provider<UserRepository> localDataSourceProvider;
    public final Provider<AuthRepository> remoteDataSourceProvider;

    @Override
    public Object get() {
        CountryApi serversRepository = serversRepositoryProvider.get();
        UserRepository localDataSource = localDataSourceProvider.get();
        AuthRepository remoteDataSource = remoteDataSourceProvider.get();
        // The fields serversRepositoryProvider, localDataSourceProvider and
        // remoteDataSourceProvider hold the CountryApi, UserRepository and AuthRepository
        // providers, so their order must follow the constructor's parameter types, not the field
        // names.
        return new UserRepositoryImpl(serversRepository, localDataSource, remoteDataSource);
    }

    public ServersRepositoryProvider(RepositoryModule module, Provider<CountryApi> serversRepositoryProvider,
            Provider<UserRepository> localDataSourceProvider, Provider<AuthRepository> remoteDataSourceProvider) {
        this.module = module;
        this.serversRepositoryProvider = serversRepositoryProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }
}
