package app.framework.local.tunnel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.selnetra.app.domain.models.Response;
import com.selnetra.app.domain.models.User;

/**
 * fetchActive and connect yield a TunnelNode; connect names the server, or null for a random one.
 */
public interface ServerApi {
    Object fetchActive(User user, Continuation<? super Response<TunnelNode>> continuation);

    Object connect(User user, String serverName, Continuation<? super Response<TunnelNode>> continuation);

    Object disconnect(TunnelNode tunnelNode, Continuation<? super Response<Unit>> continuation);
}
