/*
 * Builds a UserLocalDataSourceImpl from the Context and the UserDao, fetched in that order on each
 * get(); every call returns a new data source.
 */
package app.di.providers;

import android.content.Context;

import app.local.user.UserDao;
import app.local.user.UserLocalDataSourceImpl;

import javax.inject.Provider;

public final class UserLocalDataSourceProvider implements Provider {
    public final RepositoryModule module;
    public final Provider<Context> contextProvider;
    public final Provider<UserDao> userDaoProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        // Depending on how userDaoProvider is wired, fetching the DAO may open the database first.
        UserDao userDao = userDaoProvider.get();
        return new UserLocalDataSourceImpl(context, userDao);
    }

    public UserLocalDataSourceProvider(RepositoryModule module, Provider<Context> contextProvider,
            Provider<UserDao> userDaoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userDaoProvider = userDaoProvider;
    }
}
