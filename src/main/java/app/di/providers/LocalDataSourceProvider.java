/*
 * Which CountryRepository ends up inside the CountryRepositoryImpl depends on how
 * localDataSourceProvider is bound, not on this class.
 */
package app.di.providers;

import app.data.country.CountryRepositoryImpl;
import app.domain.country.CountryRepository;

import javax.inject.Provider;

/**
 * Returns a CountryRepositoryImpl built over the local CountryRepository, a new one on every call.
 */
public final class LocalDataSourceProvider implements Provider {
    public final RepositoryModule module;
    public final Provider<CountryRepository> localDataSourceProvider;

    @Override
    public Object get() {
        // The dependency is fetched inside get(), not in the constructor, so it is resolved only
        // when a repository is asked for.
        CountryRepository localDataSource = localDataSourceProvider.get();
        return new CountryRepositoryImpl(localDataSource);
    }

    public LocalDataSourceProvider(RepositoryModule module, Provider<CountryRepository> localDataSourceProvider) {
        this.module = module;
        this.localDataSourceProvider = localDataSourceProvider;
    }
}
