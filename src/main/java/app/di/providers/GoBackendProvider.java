/*
 * Creates a WireGuard GoBackend, the userspace tunnel implementation, from the injected Context;
 * each get() constructs a new backend, and this class keeps none.
 */
package app.di.providers;

import android.content.Context;

import com.wireguard.android.backend.GoBackend;

import javax.inject.Provider;

public final class GoBackendProvider implements Provider {
    public final VpnModule module;
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new GoBackend(context);
    }

    public GoBackendProvider(VpnModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
