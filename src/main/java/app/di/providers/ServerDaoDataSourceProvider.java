package app.di.providers;

import app.data.local.servers.ServerDao;
import app.data.local.servers.ServersLocalDataSourceImpl;

/**
 * Wraps the ServerDao in a new ServersLocalDataSourceImpl on every call.
 */
public final class ServerDaoDataSourceProvider implements i.a.a_2 {
    public final RepositoryModule module;
    public final i.a.a_2<ServerDao> serverDaoProvider;

    @Override
    public Object get() {
        ServerDao serverDao = serverDaoProvider.get();
        return new ServersLocalDataSourceImpl(serverDao);
    }

    public ServerDaoDataSourceProvider(RepositoryModule module, i.a.a_2<ServerDao> serverDaoProvider) {
        this.module = module;
        this.serverDaoProvider = serverDaoProvider;
    }
}
