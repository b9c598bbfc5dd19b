package app.framework.local.tunnel;

import b.w.c.j_2;

import g.a.a.a.a_2;
import g.f.a.a.d_2;

/**
 * A tunnel paired with its config; both take part in equality.
 */
public final class TunnelNode {
    public final g.f.b.j_2 config;
    public final d_2 tunnel;

    public TunnelNode(d_2 tunnel, g.f.b.j_2 config) {
        j_2.e(tunnel, "tunnel");
        j_2.e(config, "config");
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
        if (!j_2.a(this.tunnel, tunnelNode.tunnel)) {
            return false;
        }
        if (!j_2.a(this.config, tunnelNode.config)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares. Example: tunnel hash 2 and config hash 5
        // give 5 + 2 * 31 = 67.
        return this.config.hashCode() + (this.tunnel.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Printed as TunnelNode(tunnel=..., config=...) from each field's own toString.
        StringBuilder builder = a_2.w("TunnelNode(tunnel=");
        builder.append(this.tunnel);
        builder.append(", config=");
        builder.append(this.config);
        builder.append(')');
        return builder.toString();
    }
}
