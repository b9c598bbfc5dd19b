package app.di.providers;

import app.data.local.servers.ServerDao;

import com.selnetra.app.framework.local.AppDatabase;

import java.util.Objects;

/**
 * Supplies the ServerDao taken from the AppDatabase.
 */
public final class ServerDaoProvider implements i.a.a_2 {
    public final DatabaseModule module;
    public final i.a.a_2<AppDatabase> appDatabaseProvider;

    @Override
    public Object get() {
        AppDatabase appDatabase = appDatabaseProvider.get();
        ServerDao serverDao = appDatabase.serverDao();
        // Fails fast with a NullPointerException here instead of handing a null ServerDao to its
        // consumers.
        Objects.requireNonNull(serverDao, "Cannot return null from a non-@Nullable @Provides method");
        return serverDao;
    }

    public ServerDaoProvider(DatabaseModule module, i.a.a_2<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }
}
