/*
 * Checks storage against a local ApiServer, using the component the application builds at start,
 * which is read from its private adComponent field. The first test seeds an old country and
 * watches the country flow on another dispatcher. It then registers the device and expects the
 * stored user and the server's countries to replace the old data. The second test checks how the
 * database key provider treats an unkeyed file and keeps or remakes its stored passphrase.
 */
package app.data

import android.content.Context
import android.provider.Settings
import apiserver.ApiServer
import app.di.AppComponentImpl
import app.di.providers.DatabaseModule
import app.di.providers.SupportFactoryProvider
import com.selnetra.app.domain.models.Country
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.Server
import com.selnetra.app.presenter.ui.VpnMaskApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val server = ApiServer(0).start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reflection reaches the application's own graph, so these tests use the graph the running app
     * uses rather than a new one.
     */
    private val graph = VpnMaskApplication::class.java.getDeclaredField("adComponent")
        .apply { isAccessible = true }.get(app) as AppComponentImpl

    @After
    fun stop() {
        server.stop()
        System.clearProperty("vpnmask.api.url")
    }

    @Test
    fun registrationStoresUserAndReplacesCountries() = runBlocking {
        System.setProperty("vpnmask.api.url", server.url())
        // The registered deviceID checked below equals this value, so fetchUser takes it from
        // ANDROID_ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val countries = graph.countryInteractorProvider.get().serverRepository
        countries.saveCountries(listOf(Country("9", "Old", "", listOf(Server("9", "Old 1", "ip", "dns", "key")))))
        // UNLIMITED keeps send from suspending, so the collector never waits on the test while it
        // asserts.
        val names = Channel<List<String>>(Channel.UNLIMITED)
        // Each emission is reduced to its country names and queued, so every intermediate list can
        // be read in order.
        val watcher = launch(Dispatchers.Default) { countries.observeCountries().collect { names.send(it.map { c -> c.name }) } }
        assertEquals(listOf("Old"), names.receive())

        val users = graph.userInteractorProvider.get().userRepository
        assertEquals(Response.Success(Unit), users.fetchUser())
        assertEquals("device-1", users.observeUser().first().deviceID)
        // The running flow emits again after the writes, ending with the new list alone.
        withTimeout(5000) { while (names.receive() != listOf("Germany", "Japan")) continue }
        watcher.cancel()
        assertEquals(listOf("Frankfurt 1", "Berlin 1"), countries.observeCountries().first()[0].servers.map { it.name })

        val dao = graph.serverDaoProvider.get()
        val tokyo = dao.getServerByName("Tokyo 1")!!
        // A stored server keeps its own id and its country's id.
        assertEquals(listOf("3", "2"), listOf(tokyo.id, tokyo.countryId))
        // getServerByName returns null for an unknown name, as it does for Old 1 once the seeded
        // servers are purged.
        assertNull(dao.getServerByName("Old 1"))
        // getRandomServer chooses among the stored servers only, so a purged one cannot appear.
        assertTrue(dao.getRandomServer()!!.name in setOf("Frankfurt 1", "Berlin 1", "Tokyo 1"))
    }

    @Test
    fun databaseKeyIsMadeForEachInstallAndKept() {
        val factories = SupportFactoryProvider(DatabaseModule(), graph.contextProvider)
        val stored = app.getSharedPreferences("vpnmask.db", Context.MODE_PRIVATE)
        val database = app.getDatabasePath("vpnmask.db")
        // A database from before the key can't be opened with it, so the first open drops it.
        app.openOrCreateDatabase("vpnmask.db", Context.MODE_PRIVATE, null).close()
        factories.get()
        assertFalse(database.exists())
        val key = stored.getString("passphrase", null)!!

        // A plain file made while a key is already stored is kept, and the stored key is reused,
        // not replaced.
        app.openOrCreateDatabase("vpnmask.db", Context.MODE_PRIVATE, null).close()
        factories.get()
        assertEquals(key, stored.getString("passphrase", null))
        assertTrue(database.exists())

        // commit writes synchronously, so the next get finds no stored key and makes a new one.
        stored.edit().clear().commit()
        factories.get()
        assertNotEquals(key, stored.getString("passphrase", null))
    }
}
