/*
 * Stand-in for WireGuard's GoBackend (com.wireguard.android:tunnel), the VPN device. The real one
 * needs its native wg-go library and Android's VPN service, which don't exist here; the build
 * leaves it out of the library's unpacked classes. This one moves no packets: it keeps the
 * tunnels' states by name, one tunnel up at a time, and tells each tunnel of its changes.
 */
package com.wireguard.android.backend;

import android.content.Context;

import com.wireguard.config.Config;

import java.util.Collections;
import java.util.Set;

public final class GoBackend implements Backend {

    private Tunnel currentTunnel;

    public GoBackend(Context context) {
    }

    @Override
    public synchronized Set<String> getRunningTunnelNames() {
        return currentTunnel == null ? Collections.emptySet() : Collections.singleton(currentTunnel.getName());
    }

    @Override
    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return currentTunnel != null && currentTunnel.getName().equals(tunnel.getName())
                ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    /** No traffic passes, so the statistics are empty. */
    @Override
    public Statistics getStatistics(Tunnel tunnel) {
        return new Statistics();
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public boolean isAlwaysOn() {
        return false;
    }

    @Override
    public boolean isLockdownEnabled() {
        return false;
    }

    /** Bringing a tunnel up brings the running one, if another, down first. */
    @Override
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        if (state == Tunnel.State.TOGGLE) {
            state = getState(tunnel) == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == Tunnel.State.UP) {
            if (currentTunnel != null && getState(tunnel) == Tunnel.State.DOWN) {
                currentTunnel.onStateChange(Tunnel.State.DOWN);
            }
            currentTunnel = tunnel;
        } else if (getState(tunnel) == Tunnel.State.UP) {
            currentTunnel = null;
        }
        tunnel.onStateChange(state);
        return state;
    }
}
