/*
 * Runs one backend state change as a suspendable block. It asks the manager's WireGuard backend to
 * move a node's tunnel to a requested state using that node's config, and reports the outcome as a
 * Boolean rather than throwing. The manager, node and target state are captured at construction
 * and copied into each new instance made by invoke or create.
 */
package app.framework.local.tunnel;

import com.wireguard.android.backend.Backend;
import com.wireguard.android.backend.Tunnel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.app.framework.local.tunnel.TunnelManagerImpl$toggleState$2", f = "TunnelManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ToggleStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TunnelManagerImpl manager;
    public final TunnelNode node;
    public final Tunnel.State newState;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call starts a fresh instance bound to the given continuation, so the captured
        // manager, node and state are reused while the resume target changes.
        return new ToggleStateContinuation(this.manager, this.node, this.newState, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean toggled;
        // Rethrows if the value passed in carries a failure, before the backend is touched.
        ResultKt.throwOnFailure(result);
        try {
            Backend vpnBackend = this.manager.backend;
            TunnelNode tunnelNode = this.node;
            vpnBackend.setState(tunnelNode.tunnel, this.newState, tunnelNode.config);
            toggled = true;
        } catch (Exception e) {
            e.printStackTrace();
            toggled = false;
        }
        return Boolean.valueOf(toggled);
    }

    public ToggleStateContinuation(TunnelManagerImpl manager, TunnelNode node, Tunnel.State newState, Continuation<? super ToggleStateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.node = node;
        this.newState = newState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ToggleStateContinuation(this.manager, this.node, this.newState, (Continuation) completion);
    }
}
