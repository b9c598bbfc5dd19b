/*
 * A no-argument Kotlin function that, when invoked, launches DisconnectTunnelBlock for its tunnel
 * node in the activity's ConnectViewModel scope and returns Unit. ServerClickListener passes it as
 * the callback to showInterstitial, so it runs once an ad ends or fails, or at once if none is
 * loaded.
 */
package app.presenter.connect;

import androidx.lifecycle.ViewModelKt;

import com.selnetra.app.presenter.ui.connect.ConnectActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.framework.local.tunnel.TunnelNode;

public final class ConnectTunnelAction extends Lambda implements Function0 {

    public final ConnectActivity activity;

    public final TunnelNode tunnelNode;

    public ConnectTunnelAction(ConnectActivity connectActivity, TunnelNode tunnelNode) {
        // Zero is the arity of this Function0 lambda.
        super(0);
        this.activity = connectActivity;
        this.tunnelNode = tunnelNode;
    }

    @Override
    public final Object invoke() {
        ConnectViewModel viewModel = this.activity.connectViewModel;
        // launch the disconnect in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisconnectTunnelBlock(viewModel, tunnelNode, null));
        return Unit.INSTANCE;
    }

}
