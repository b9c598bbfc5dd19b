/*
 * Builds WireGuard tunnel configurations from a user's credentials and a stored server record,
 * then brings them up or down through the WireGuard Backend. connect looks up a server by name or
 * at random with findServer. fetchTunnel then combines buildInterface and buildPeer into a Config
 * wrapped in a TunnelNode, and toggleState applies the new state on Dispatchers.IO. fetchActive
 * reuses connect with the name of a running tunnel. Every failure reaches callers as a
 * Response.Error holding a localized message rather than as an exception.
 */
package app.framework.local.tunnel

import android.content.Context
import app.data.local.servers.ServerDao
import app.data.local.servers.ServerEntity
import com.selnetra.app.R
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.User
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Attribute
import com.wireguard.config.BadConfigException
import com.wireguard.config.Config
import com.wireguard.config.InetAddresses
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.ParseException
import com.wireguard.config.Peer
import com.wireguard.crypto.Key
import com.wireguard.crypto.KeyFormatException
import com.wireguard.crypto.KeyPair
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TunnelManagerImpl(
    private val context: Context,
    @JvmField val backend: Backend,
    private val serverDao: ServerDao
) : ServerApi {

    /**
     * Rebuilds the running tunnel's config through connect, so it also sends an UP request for a
     * tunnel that is already up; with nothing running it returns Success holding null, not an
     * error.
     */
    override suspend fun fetchActive(user: User): Response<TunnelNode?> {
        val runningServers = backend.runningTunnelNames
        // No tunnel is running
        if (runningServers.isEmpty()) return Response.Success(null)

        // If several tunnels run, the one picked depends on the iteration order of the backend's
        // name set.
        val currentServer = runningServers.elementAt(0)
        return connect(user, currentServer)
    }

    /**
     * A null or empty currentServer makes findServer pick a random server.
     */
    override suspend fun connect(user: User, currentServer: String?): Response<TunnelNode?> {
        val nodeResp = fetchTunnel(user, currentServer)
        // Lookup and config errors are returned unchanged, so the backend is only called for a
        // fully built node.
        if (nodeResp !is Response.Success) return nodeResp

        val node = nodeResp.value
        // The backend state change runs on the IO dispatcher, which keeps it off the caller's
        // thread.
        val success = withContext(Dispatchers.IO) {
            toggleState(node, Tunnel.State.UP)
        }

        return if (success) {
            Response.Success(node)
        } else {
            Response.Error(context.getString(R.string.server_connect_error))
        }
    }

    /**
     * Needs no server lookup; the node passed in, from connect or fetchActive, is set DOWN
     * directly.
     */
    override suspend fun disconnect(node: TunnelNode): Response<Unit> {
        val success = withContext(Dispatchers.IO) {
            toggleState(node, Tunnel.State.DOWN)
        }

        return if (success) {
            Response.Success(Unit)
        } else {
            Response.Error(context.getString(R.string.server_disconnect_error))
        }
    }

    /**
     * Any exception while building, including the BadConfigException thrown by the builders below,
     * is logged and collapsed into one generic config error, so callers cannot tell which field
     * was bad.
     */
    private suspend fun fetchTunnel(user: User, currentServer: String?): Response<TunnelNode> {
        val server = findServer(currentServer)

        if (server is Response.Success) {
            try {
                val name = server.value.name

                val tunnel = NamedTunnel(name)
                val builderInterface = buildInterface(user, server.value)
                val builderPeer = buildPeer(server.value)

                // Assemble the tunnel config from the interface and its single peer
                val builder = Config.Builder()
                builder.setInterface(builderInterface)
                builder.addPeer(builderPeer)
                val config = builder.build()

                val node = TunnelNode(tunnel, config)
                return Response.Success(node)
            } catch (e: Exception) {
                e.printStackTrace()
                return Response.Error(context.getString(R.string.server_config_error))
            }
        }

        // findServer only produces Success or Error, so this cast holds whenever the Success
        // branch was not taken.
        return server as Response.Error
    }

    /**
     * Takes addresses and the private key from the user and DNS servers from the server record;
     * each parse failure is rethrown as a BadConfigException tagged with the INTERFACE section and
     * the failing field.
     */
    private fun buildInterface(user: User, server: ServerEntity): Interface {
        val section: BadConfigException.Section = BadConfigException.Section.INTERFACE
        val builder = Interface.Builder()

        val addressString = user.ip
        try {
            for (address in Attribute.split(addressString)) {
                builder.addAddress(InetNetwork.parse(address))
            }
        } catch (e: ParseException) {
            throw BadConfigException(section, BadConfigException.Location.ADDRESS, e)
        }

        val privateKeyString = user.privateKey
        try {
            // KeyPair derives the public half from the private key, which must decode from base64
            // to a valid key.
            builder.setKeyPair(KeyPair(Key.fromBase64(privateKeyString)))
        } catch (e: KeyFormatException) {
            throw BadConfigException(section, BadConfigException.Location.PRIVATE_KEY, e)
        }

        try {
            for (address in Attribute.split(server.dns)) {
                builder.addDnsServer(InetAddresses.parse(address))
            }
        } catch (e: ParseException) {
            throw BadConfigException(section, BadConfigException.Location.DNS, e)
        }

        return builder.build()
    }

    /**
     * The peer gets its public key and endpoint from the server record; parse errors are tagged
     * with the PEER section.
     */
    private fun buildPeer(server: ServerEntity): Peer {
        val section: BadConfigException.Section = BadConfigException.Section.PEER
        val builder = Peer.Builder()

        val publicKeyString = server.publicKey
        try {
            builder.setPublicKey(Key.fromBase64(publicKeyString))
        } catch (e: KeyFormatException) {
            throw BadConfigException(section, BadConfigException.Location.PUBLIC_KEY, e)
        }

        val endpoint = server.ip
        try {
            builder.setEndpoint(InetEndpoint.parse(endpoint))
        } catch (e: ParseException) {
            throw BadConfigException(section, BadConfigException.Location.ENDPOINT, e)
        }

        // Route all traffic through the tunnel
        val allowedIps = "0.0.0.0/0"
        try {
            // Splitting this constant yields one entry, so the loop runs once.
            for (allowedIp in Attribute.split(allowedIps)) {
                builder.addAllowedIp(InetNetwork.parse(allowedIp))
            }
        } catch (e: ParseException) {
            throw BadConfigException(section, BadConfigException.Location.ALLOWED_IPS, e)
        }

        return builder.build()
    }

    // Runs ToggleStateContinuation, the state change block, in the calling coroutine; it never
    // suspends and gives false when the backend throws.
    @Suppress("UNCHECKED_CAST")
    private suspend fun toggleState(node: TunnelNode, newState: Tunnel.State): Boolean =
        (ToggleStateContinuation(this, node, newState, null) as suspend (Any?) -> Boolean)(null)

    /**
     * An empty name is treated like null; a missing row becomes the server_find_error message.
     */
    private suspend fun findServer(currentServer: String?): Response<ServerEntity> {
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
