package app.framework.local.tunnel;

import b.q;

import com.selnetra.app.domain.models.Response;
import com.selnetra.app.domain.models.User;

/**
 * login and refreshSession both yield a TunnelNode; refreshSession also names the server id.
 */
public interface ServerApi {
    Object login(User user, b.u.d_2<? super Response<TunnelNode>> continuation);

    Object refreshSession(User user, String serverId, b.u.d_2<? super Response<TunnelNode>> continuation);

    Object sendTunnelConfig(TunnelNode tunnelNode, b.u.d_2<? super Response<q>> continuation);
}
