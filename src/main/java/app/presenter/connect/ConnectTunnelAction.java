package app.presenter.connect;

import com.selnetra.app.presenter.ui.connect.ConnectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.framework.local.tunnel.TunnelNode;

/**
 * Deferred action passed to showInterstitial. It keeps the activity and node until invoked, and
 * returns Unit.
 */
public final class ConnectTunnelAction extends Lambda implements Function0 {

    public final ConnectActivity activity;

    public final TunnelNode tunnelNode;

    public ConnectTunnelAction(ConnectActivity connectActivity, TunnelNode tunnelNode) {
        super(0);
        this.activity = connectActivity;
        this.tunnelNode = tunnelNode;
    }

    @Override
    public final Object invoke() {
        // connectViewModel is read at invoke time, so it must be set by the time the ad closes.
        ConnectViewModel viewModel = this.activity.connectViewModel;
        // launch the disconnect in the view model's coroutine scope
        b.a.a.a.v0.m.k1.c.R(f.i.b.e_2.G(viewModel), null, null, new DisconnectTunnelBlock(viewModel, tunnelNode, null), 3, null);
        return Unit.INSTANCE;
    }

}
