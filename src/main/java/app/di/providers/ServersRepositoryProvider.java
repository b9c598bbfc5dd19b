package app.di.providers;

import app.data.user.AuthRepository;
import app.data.user.UserRepository;
import app.data.user.UserRepositoryImpl;
import app.data.remote.CountryApi;

/**
 * Field names do not match their types: the values are a CountryApi, a UserRepository and an
 * AuthRepository.
 */
public final class ServersRepositoryProvider implements i.a.a_2 {
    public final RepositoryModule module;
    public final i.a.a_2<CountryApi> serversRepositoryProvider;
    public final i.a.a_2<UserRepository> localDataSourceProvider;
    public final i.a.a_2<AuthRepository> remoteDataSourceProvider;

    @Override
    public Object get() {
        CountryApi serversRepository = serversRepositoryProvider.get();
        UserRepository localDataSource = localDataSourceProvider.get();
        AuthRepository remoteDataSource = remoteDataSourceProvider.get();
        // UserRepositoryImpl takes them in exactly this order: CountryApi, UserRepository,
        // AuthRepository.
        return new UserRepositoryImpl(serversRepository, localDataSource, remoteDataSource);
    }

    public ServersRepositoryProvider(RepositoryModule module, i.a.a_2<CountryApi> serversRepositoryProvider,
            i.a.a_2<UserRepository> localDataSourceProvider, i.a.a_2<AuthRepository> remoteDataSourceProvider) {
        this.module = module;
        this.serversRepositoryProvider = serversRepositoryProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }
}
