package app.di.providers;

import android.content.Context;

import app.data.local.servers.ServerDao;
import app.framework.local.tunnel.TunnelManagerImpl;

/**
 * Builds a new TunnelManagerImpl on every call, from the Context, the backend and the ServerDao.
 */
public final class ServerDataSourceProvider implements i.a.a_2 {
    public final DatabaseModule module;
    public final i.a.a_2<Context> contextProvider;
    public final i.a.a_2<g.f.a.a.b_2> backendProvider;
    public final i.a.a_2<ServerDao> serverDaoProvider;

    /**
     * All three dependencies are resolved before construction, so a failure in any of them stops
     * it.
     */
    @Override
    public Object get() {
        Context context = contextProvider.get();
        g.f.a.a.b_2 backend = backendProvider.get();
        ServerDao serverDao = serverDaoProvider.get();
        return new TunnelManagerImpl(context, backend, serverDao);
    }

    public ServerDataSourceProvider(DatabaseModule module, i.a.a_2<Context> contextProvider,
            i.a.a_2<g.f.a.a.b_2> backendProvider, i.a.a_2<ServerDao> serverDaoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.serverDaoProvider = serverDaoProvider;
    }
}
