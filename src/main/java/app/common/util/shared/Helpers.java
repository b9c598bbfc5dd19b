package app.common.util.shared;

import androidx.room.CoroutinesRoom;

import app.data.local.servers.DeleteServersTask;
import app.data.local.servers.PurgeContinuation;
import app.data.local.servers.ServerDaoImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Shared bodies of the DAOs' default methods.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Suspend purge: deletes every server, then every country. PurgeContinuation keeps the step
     * reached and the DAO while a step is suspended; on resumption dao is null and is read back
     * from it.
     */
    public static Object purge(ServerDaoImpl dao, Continuation<? super Unit> continuation) {
        PurgeContinuation state;
        if (continuation instanceof PurgeContinuation && (((PurgeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (PurgeContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new PurgeContinuation((Continuation) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.dao = dao;
                state.label = 1;
                if (CoroutinesRoom.execute(dao.__db, true, new DeleteServersTask(dao), state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                dao = (ServerDaoImpl) state.dao;
                ResultKt.throwOnFailure(state.result);
                break;
            case 2:
                ResultKt.throwOnFailure(state.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state.dao = null;
        state.label = 2;
        if (dao.deleteCountries(state) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
