/*
 * Gets the UserDao from the AppDatabase, which it fetches anew on each get(), and rejects a null
 * DAO with a NullPointerException.
 */
package app.di.providers;

import app.local.user.UserDao;

import com.selnetra.app.framework.local.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class UserDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AppDatabase> appDatabaseProvider;

    @Override
    public Object get() {
        AppDatabase appDatabase = appDatabaseProvider.get();
        UserDao userDao = appDatabase.userDao();
        // The check runs before returning, so a missing DAO fails at injection time, not at first
        // use.
        Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
        return userDao;
    }

    public UserDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }
}
