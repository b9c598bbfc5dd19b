/*
 * Pairs a WireGuard tunnel with the config used to bring it up, the two values the backend's
 * setState call takes together; both must be non-null.
 */
package app.framework.local.tunnel;

import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;

import kotlin.jvm.internal.Intrinsics;

public final class TunnelNode {
    public final Config config;
    public final Tunnel tunnel;

    public TunnelNode(Tunnel tunnel, Config config) {
        Intrinsics.checkNotNullParameter(tunnel, "tunnel");
        Intrinsics.checkNotNullParameter(config, "config");
        this.tunnel = tunnel;
        this.config = config;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TunnelNode)) {
            return false;
        }
        TunnelNode tunnelNode = (TunnelNode) obj;
        if (!Intrinsics.areEqual(this.tunnel, tunnelNode.tunnel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.config, tunnelNode.config)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes tunnel.hashCode() * 31 + config.hashCode(): a tunnel hash of 2 and a config
        // hash of 5 give 67. The hash uses the same two fields that equals compares.
        return this.config.hashCode() + (this.tunnel.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TunnelNode(tunnel=");
        builder.append(this.tunnel);
        builder.append(", config=");
        builder.append(this.config);
        builder.append(')');
        return builder.toString();
    }
}
