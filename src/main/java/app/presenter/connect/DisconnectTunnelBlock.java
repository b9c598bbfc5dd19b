/*
 * Runs DisconnectTunnelJob for one view model and tunnel node as a coroutine body. invoke builds a
 * fresh block over the same two fields with the given continuation and starts it at once, and
 * create builds one without starting it, so each launch gets its own label. invokeSuspend starts
 * the job only while label is 0 and passes the job's suspension marker back to the caller.
 */
package app.presenter.connect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.framework.local.tunnel.TunnelNode;

/**
 * The suspend block ConnectTunnelAction launches in the view model's scope: it runs
 * DisconnectTunnelJob for the node, suspending once while the tunnel goes down.
 */
public final class DisconnectTunnelBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectViewModel viewModel;
    public final TunnelNode tunnelNode;
    /**
     * Step reached: 0 before the job starts, 1 after. It is set before the job is called, so a
     * resumption returns Unit instead of starting the job again.
     */
    private int label;

    public DisconnectTunnelBlock(ConnectViewModel viewModel, TunnelNode tunnelNode, Continuation<? super DisconnectTunnelBlock> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.tunnelNode = tunnelNode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new DisconnectTunnelBlock(this.viewModel, this.tunnelNode, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure the job resumed this block with is thrown here, so it reaches the launching
        // scope rather than ending as Unit.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object done = new DisconnectTunnelJob(this.viewModel, this.tunnelNode).execute(this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DisconnectTunnelBlock(this.viewModel, this.tunnelNode, (Continuation) completion);
    }
}
