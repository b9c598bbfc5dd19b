/*
 * Fetches the ServerDao from the injected AppDatabase on each get() and hands it back unchanged
 * once it is known not to be null.
 */
package app.di.providers;

import app.data.local.servers.ServerDao;

import com.selnetra.app.framework.local.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class ServerDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AppDatabase> appDatabaseProvider;

    @Override
    public Object get() {
        AppDatabase appDatabase = appDatabaseProvider.get();
        ServerDao serverDao = appDatabase.serverDao();
        // A null DAO throws a NullPointerException here, at injection time, rather than at the
        // first query a caller makes.
        Objects.requireNonNull(serverDao, "Cannot return null from a non-@Nullable @Provides method");
        return serverDao;
    }

    public ServerDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }
}
