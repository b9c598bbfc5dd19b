package app.di.providers;

import android.content.Context;

import com.wireguard.android.backend.GoBackend;

/**
 * Creates a new GoBackend for the given Context on every call; instances are not shared.
 */
public final class GoBackendProvider implements i.a.a_2 {
    public final VpnModule module;
    public final i.a.a_2<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new GoBackend(context);
    }

    public GoBackendProvider(VpnModule module, i.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
