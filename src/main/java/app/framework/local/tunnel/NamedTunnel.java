/*
 * Adapts a plain name to the WireGuard backend's Tunnel interface, so the backend can identify a
 * tunnel by the name given at construction; getName returns that name unchanged.
 */
package app.framework.local.tunnel;

import com.wireguard.android.backend.Tunnel;

import kotlin.jvm.internal.Intrinsics;

public final class NamedTunnel implements Tunnel {
    public final String tunnelName;

    public NamedTunnel(String name) {
        this.tunnelName = name;
    }

    @Override
    public String getName() {
        return this.tunnelName;
    }

    // State changes are not tracked; only the argument is checked.
    @Override
    public void onStateChange(Tunnel.State newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
    }
}
