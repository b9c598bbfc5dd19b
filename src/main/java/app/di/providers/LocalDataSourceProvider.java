package app.di.providers;

import app.data.country.CountryLocalDataSource;
import app.data.country.CountryRepositoryImpl;

/**
 * Returns a CountryRepositoryImpl built over the CountryLocalDataSource, a new one on every call.
 */
public final class LocalDataSourceProvider implements i.a.a_2 {
    public final RepositoryModule module;
    public final i.a.a_2<CountryLocalDataSource> localDataSourceProvider;

    @Override
    public Object get() {
        CountryLocalDataSource localDataSource = localDataSourceProvider.get();
        return new CountryRepositoryImpl(localDataSource);
    }

    public LocalDataSourceProvider(RepositoryModule module, i.a.a_2<CountryLocalDataSource> localDataSourceProvider) {
        this.module = module;
        this.localDataSourceProvider = localDataSourceProvider;
    }
}
