/*
 * Builds a ServersLocalDataSourceImpl over the ServerDao its provider yields; each get() makes a
 * new data source, while whether the DAO is shared depends on that provider.
 */
package app.di.providers;

import app.data.local.servers.ServerDao;
import app.data.local.servers.ServersLocalDataSourceImpl;

import javax.inject.Provider;

public final class ServerDaoDataSourceProvider implements Provider {
    public final RepositoryModule module;
    public final Provider<ServerDao> serverDaoProvider;

    @Override
    public Object get() {
        ServerDao serverDao = serverDaoProvider.get();
        return new ServersLocalDataSourceImpl(serverDao);
    }

    public ServerDaoDataSourceProvider(RepositoryModule module, Provider<ServerDao> serverDaoProvider) {
        this.module = module;
        this.serverDaoProvider = serverDaoProvider;
    }
}
