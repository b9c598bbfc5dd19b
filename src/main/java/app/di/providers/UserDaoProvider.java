package app.di.providers;

import app.local.user.UserDao;

import com.selnetra.app.framework.local.AppDatabase;

import java.util.Objects;

/**
 * Supplies the UserDao taken from the AppDatabase.
 */
public final class UserDaoProvider implements i.a.a_2 {
    public final DatabaseModule module;
    public final i.a.a_2<AppDatabase> appDatabaseProvider;

    @Override
    public Object get() {
        AppDatabase appDatabase = appDatabaseProvider.get();
        UserDao userDao = appDatabase.userDao();
        // Fails fast with a NullPointerException here instead of handing a null UserDao to its
        // consumers.
        Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
        return userDao;
    }

    public UserDaoProvider(DatabaseModule module, i.a.a_2<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }
}
