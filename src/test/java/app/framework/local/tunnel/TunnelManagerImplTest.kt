/*
 * Checks the tunnel config built from a user and a stored server. Before each test one country
 * with one server, Alpha, is inserted through the application's DAO, and connect asks the server
 * API for Alpha with the given user. The first test reads the interface and peer fields back from
 * the config. The second shows that an unreadable private key ends in the server_config_error
 * message, not an exception.
 */
package app.framework.local.tunnel

import app.data.local.servers.CountryEntity
import app.data.local.servers.ServerEntity
import app.di.AppComponentImpl
import com.selnetra.app.R
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.User
import com.selnetra.app.presenter.ui.VpnMaskApplication
import com.wireguard.config.InetAddresses
import com.wireguard.config.InetNetwork
import com.wireguard.crypto.KeyPair
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TunnelManagerImplTest {
    private val app = RuntimeEnvironment.getApplication() as VpnMaskApplication
    private val graph = VpnMaskApplication::class.java.getDeclaredField("adComponent")
        .apply { isAccessible = true }.get(app) as AppComponentImpl
    /**
     * Fresh random keys on each run mean the test checks only that the keys come back unchanged,
     * whatever their values.
     */
    private val userKey = KeyPair().privateKey.toBase64()
    private val serverKey = KeyPair().publicKey.toBase64()

    @Before
    fun store() {
        runBlocking {
            graph.serverDaoProvider.get().insertCountryWithServers(CountryEntity("c1", "Land", ""),
                listOf(ServerEntity("s1", "c1", "Alpha", "localhost:51820", "10.8.0.1", serverKey)))
        }
    }

    private fun connect(user: User) = runBlocking { graph.serverApiProvider.get().connect(user, "Alpha") }

    @Test
    fun buildsTheConfigFromUserAndServer() {
        val config = (connect(User(privateKey = userKey, ip = "10.8.0.2/32")) as Response.Success).value!!.config
        assertEquals(setOf(InetNetwork.parse("10.8.0.2/32")), config.`interface`.addresses)
        assertEquals(userKey, config.`interface`.keyPair.privateKey.toBase64())
        assertEquals(setOf(InetAddresses.parse("10.8.0.1")), config.`interface`.dnsServers)
        val peer = config.peers.single()
        assertEquals(serverKey, peer.publicKey.toBase64())
        // The endpoint keeps the stored host:port text, host name included.
        assertEquals("localhost:51820", peer.endpoint.get().toString())
        assertEquals(setOf(InetNetwork.parse("0.0.0.0/0")), peer.allowedIps)
    }

    @Test
    fun badKeyGivesTheConfigError() {
        assertEquals(Response.Error(app.getString(R.string.server_config_error)),
            connect(User(privateKey = "not a key", ip = "10.8.0.2/32")))
    }
}
