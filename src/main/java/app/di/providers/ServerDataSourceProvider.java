/*
 * Assembles a TunnelManagerImpl from the Context, a WireGuard Backend and the ServerDao, fetched
 * in that order on every get().
 */
package app.di.providers;

import android.content.Context;

import app.data.local.servers.ServerDao;
import app.framework.local.tunnel.TunnelManagerImpl;

import com.wireguard.android.backend.Backend;

import javax.inject.Provider;

public final class ServerDataSourceProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<Context> contextProvider;
    public final Provider<Backend> backendProvider;
    public final Provider<ServerDao> serverDaoProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        // Typed as the Backend interface, so any implementation bound to it works;
        // GoBackendProvider yields one such object.
        Backend backend = backendProvider.get();
        ServerDao serverDao = serverDaoProvider.get();
        // Each get() creates a new tunnel manager; this class keeps no reference to it.
        return new TunnelManagerImpl(context, backend, serverDao);
    }

    public ServerDataSourceProvider(DatabaseModule module, Provider<Context> contextProvider,
            Provider<Backend> backendProvider, Provider<ServerDao> serverDaoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.serverDaoProvider = serverDaoProvider;
    }
}
