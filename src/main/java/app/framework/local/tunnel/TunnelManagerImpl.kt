package app.framework.local.tunnel

import android.content.Context
import app.data.local.servers.ServerDao
import app.data.local.servers.ServerEntity
import com.selnetra.app.R
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.User
import g.f.b.h_2
import g.f.b.i_2
import g.f.b.j_2
import g.f.b.k_2
import g.f.b.l_2
import g.f.b.m_2
import g.f.b.n
import g.f.b.o
import g.f.b.p
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TunnelManagerImpl(
    private val context: Context,
    private val backend: g.f.a.a.b_2,
    private val serverDao: ServerDao
) : ServerApi {

    override suspend fun fetchActive(user: User): Response<TunnelNode?> {
        val runningServers = backend.a()
        // No tunnel is running
        if (runningServers.isEmpty()) return Response.Success(null)

        // Only the first entry of the running set is reported; it is non-empty here, so
        // elementAt(0) cannot throw.
        val currentServer = runningServers.elementAt(0)
        return connect(user, currentServer)
    }

    override suspend fun connect(user: User, currentServer: String?): Response<TunnelNode?> {
        val nodeResp = fetchTunnel(user, currentServer)
        // A failed lookup or config build is passed back unchanged, keeping its own error message.
        if (nodeResp !is Response.Success) return nodeResp

        val node = nodeResp.value
        // The state change runs on the IO dispatcher so the calling coroutine's thread is not
        // blocked; a false result maps to the localized connect error.
        val success = withContext(Dispatchers.IO) {
            app.framework.local.tunnel.ToggleStateContinuation(node, g.f.a.a.d_2.a_2.UP)
        }

        return if (success) {
            Response.Success(node)
        } else {
            Response.Error(context.getString(R.string.server_connect_error))
        }
    }

    override suspend fun disconnect(node: TunnelNode): Response<Unit> {
        // Same pattern as connect; only a false result from the toggle becomes the disconnect
        // error.
        val success = withContext(Dispatchers.IO) {
            app.framework.local.tunnel.ToggleStateContinuation(node, g.f.a.a.d_2.a_2.DOWN)
        }

        return if (success) {
            Response.Success(Unit)
        } else {
            Response.Error(context.getString(R.string.server_disconnect_error))
        }
    }

    private suspend fun fetchTunnel(user: User, currentServer: String?): Response<TunnelNode> {
        val server = findServer(currentServer)

        if (server is Response.Success) {
            try {
                val name = server.value.name

                val tunnel = NamedTunnel(name)
                val builderInterface = buildInterface(user, server.value)
                val builderPeer = buildPeer(server.value)

                // Assemble the tunnel config from the interface and its single peer
                val builder = j_2.b_2()
                builder.b = builderInterface
                builder.a.add(builderPeer)
                if (builder.b == null) {
                    throw IllegalArgumentException("An [Interface] section is required")
                }
                val config = j_2(builder, null)

                val node = TunnelNode(tunnel, config)
                return Response.Success(node)
            } catch (e: Exception) {
                e.printStackTrace()
                return Response.Error(context.getString(R.string.server_config_error))
            }
        }

        // findServer returns only Success or Error, so this cast always holds.
        return server as Response.Error
    }

    private fun buildInterface(user: User, server: ServerEntity): n {
        val section: i_2.b_2 = i_2.b_2.INTERFACE
        val builder = n.b_2()

        val addressString = user.ip
        try {
            // Each address parsed from user.ip is added in turn; the first bad one aborts the
            // whole interface with an ADDRESS error.
            for (address in h_2.a(addressString)) {
                builder.a.add(m_2.a(address))
            }
        } catch (e: o) {
            throw i_2(section, i_2.a_2.ADDRESS, e)
        }

        val privateKeyString = user.privateKey
        try {
            builder.e = g.f.c.d_2(g.f.c.b_2.c(privateKeyString))
        } catch (e: g.f.c.c) {
            throw i_2(section, i_2.a_2.PRIVATE_KEY, e)
        }

        try {
            // DNS entries come from the server record, not the user, so every user of a server
            // shares them.
            for (address in h_2.a(server.dns)) {
                builder.b.add(k_2.a(address))
            }
        } catch (e: o) {
            throw i_2(section, i_2.a_2.DNS, e)
        }

        if (builder.e == null) {
            throw i_2(section, i_2.a_2.PRIVATE_KEY, 4, null)
        }

        if (!builder.d.isEmpty() && !builder.c.isEmpty()) {
            throw i_2(section, i_2.a_2.INCLUDED_APPLICATIONS, 1, null)
        }

        return n(builder, null)
    }

    private fun buildPeer(server: ServerEntity): p {
        val section: i_2.b_2 = i_2.b_2.PEER
        val builder = p.b_2()

        val publicKeyString = server.publicKey
        try {
            builder.e = g.f.c.b_2.c(publicKeyString)
        } catch (e: g.f.c.c) {
            throw i_2(section, i_2.a_2.PUBLIC_KEY, e)
        }

        val endpoint = server.ip
        try {
            builder.b = Optional.of(l_2.a(endpoint))
        } catch (e: o) {
            throw i_2(section, i_2.a_2.ENDPOINT, e)
        }

        // Route all traffic through the tunnel
        val allowedIps = "0.0.0.0/0"
        try {
            for (allowedIp in h_2.a(allowedIps)) {
                builder.a.add(m_2.a(allowedIp))
            }
        } catch (e: o) {
            throw i_2(section, i_2.a_2.ALLOWED_IPS, e)
        }

        if (builder.e == null) {
            throw i_2(section, i_2.a_2.PUBLIC_KEY, 4, null)
        }

        return p(builder, null)
    }

    private suspend fun findServer(currentServer: String?): Response<ServerEntity> {
        // A null or empty name selects a random server instead of failing; the lookup error
        // appears only when the DAO returns null.
        val server = if (currentServer.isNullOrEmpty()) {
            serverDao.getRandomServer()
        } else {
            serverDao.getServerByName(currentServer)
        }

        return if (server != null) {
            Response.Success(server)
        } else {
            Response.Error(context.getString(R.string.server_find_error))
        }
    }
}
