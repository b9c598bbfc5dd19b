package app.framework.local.tunnel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.selnetra.app.domain.models.Response;
import com.selnetra.app.domain.models.User;

/**
 * login and refreshSession both yield a TunnelNode; refreshSession also names the server id.
 */
public interface ServerApi {
    Object login(User user, Continuation<? super Response<TunnelNode>> continuation);

    Object refreshSession(User user, String serverId, Continuation<? super Response<TunnelNode>> continuation);

    Object sendTunnelConfig(TunnelNode tunnelNode, Continuation<? super Response<Unit>> continuation);
}
