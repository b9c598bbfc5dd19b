package app.framework.local.tunnel;

import b.q;
import b.u.j.a.h_2;
import b.w.b.p;

import g.c.b.b.a_2;
import g.f.a.a.b_2;

/**
 * Each run makes one backend call and reports the result as a Boolean instead of throwing.
 */
@b.u.j.a.e_2(c = "com.example.app.framework.local.tunnel.TunnelManagerImpl$toggleState$2", f = "TunnelManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class ToggleStateContinuation extends h_2 implements p {
    public final TunnelManagerImpl manager;
    public final TunnelNode node;
    public final g.f.a.a.d_2.a_2 newState;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance per call, so runs never share state.
        return new ToggleStateContinuation(this.manager, this.node, this.newState, (b.u.d_2) continuation).invokeSuspend(q.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean toggled;
        // Called before the try, so anything it throws is not turned into false.
        a_2.F3(result);
        try {
            b_2 vpnBackend = this.manager.backend;
            TunnelNode tunnelNode = this.node;
            vpnBackend.b(tunnelNode.tunnel, this.newState, tunnelNode.config);
            toggled = true;
        } catch (Exception e) {
            e.printStackTrace();
            toggled = false;
        }
        return Boolean.valueOf(toggled);
    }

    public ToggleStateContinuation(TunnelManagerImpl manager, TunnelNode node, g.f.a.a.d_2.a_2 newState, b.u.d_2<? super ToggleStateContinuation> continuation) {
        super(2, (b.u.d_2) continuation);
        this.manager = manager;
        this.node = node;
        this.newState = newState;
    }

    @Override
    public final b.u.d_2<q> create(Object value, b.u.d_2<?> completion) {
        return (b.u.d_2<q>) (b.u.d_2) new ToggleStateContinuation(this.manager, this.node, this.newState, (b.u.d_2) completion);
    }
}
