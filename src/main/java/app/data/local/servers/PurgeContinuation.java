/*
 * Carries the resume state for a suspending purge: the last result, a label and a dao slot.
 * Resuming stores the result and calls Helpers.purge again with this object as the continuation.
 */
package app.data.local.servers;

import app.common.util.shared.Helpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of the default purge implementation.
@DebugMetadata(c = "com.selnetra.app.framework.local.servers.ServerDao$DefaultImpls", f = "ServerDao.kt", l = {25, 26}, m = "purge")
public final class PurgeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object dao;

    public PurgeContinuation(Continuation<? super PurgeContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters Helpers.purge
        // with a null dao and this continuation.
        this.label |= Integer.MIN_VALUE;
        return Helpers.purge(null, this);
    }
}
