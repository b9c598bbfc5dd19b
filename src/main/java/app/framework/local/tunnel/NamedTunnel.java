package app.framework.local.tunnel;

import b.w.c.j_2;

import g.f.a.a.d_2;

/**
 * getName returns the name given at construction unchanged; nothing checks it, so it may be null.
 */
public final class NamedTunnel implements d_2 {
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
    public void a(d_2.a_2 newState) {
        j_2.e(newState, "newState");
    }
}
