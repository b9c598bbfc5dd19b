/*
 * Tests registration against a local ApiServer through the app's network stack. Each test instance
 * starts the server and points the API URL property at it. It then builds a component with a fresh
 * NetworkModule, and after each test it stops the server and clears the property. The first test
 * checks a new user's keys, address and countries, and that a known device gets its user back. The
 * second checks how rejections turn into Response.Error.
 */
package apiserver

import app.di.AppComponentImpl
import app.di.providers.ApiEndpointProvider
import app.di.providers.NetworkModule
import app.di.providers.OkHttpClientProvider
import app.remote.user.UserRemoteDataSourceImpl
import com.selnetra.app.R
import com.selnetra.app.domain.models.Register
import com.selnetra.app.domain.models.Response
import com.selnetra.app.domain.models.Server
import com.selnetra.app.framework.remote.endpoint.ApiEndpoint
import com.vpnmask.app.presenter.di.DaggerAppComponent
import com.wireguard.config.InetNetwork
import com.wireguard.crypto.Key
import com.wireguard.crypto.KeyPair
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiServerTest {
    private val server = ApiServer(0).start()
    private val app = RuntimeEnvironment.getApplication()
    private val graph = run {
        // The property is set before build, so the graph is made while it points at this
        // instance's server.
        System.setProperty("vpnmask.api.url", server.url())
        DaggerAppComponent.builder().networkModule(NetworkModule()).application(app).build() as AppComponentImpl
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("vpnmask.api.url")
    }

    private fun register(deviceId: String) = runBlocking { graph.authRepositoryProvider.get().register(deviceId) }

    @Test
    fun registerGivesNewUserWithKeysAndCountriesThenTheSameUser() {
        val first = (register("device-1") as Response.Success<Register>).value
        val user = first.user
        assertEquals("device-1", user.deviceID)
        // The stored private key must derive the stored public key, which shows the two were
        // generated as one pair.
        assertEquals(user.publicKey, KeyPair(Key.fromBase64(user.privateKey)).publicKey.toBase64())
        assertEquals("10.66.0.2/32", InetNetwork.parse(user.ip).toString())
        assertEquals(listOf("Germany", "Japan"), first.countries.map { it.name })
        assertEquals(Server("3", "Tokyo 1", "192.0.2.21:51820", "192.0.2.53",
            "ejf2s+N9RpSjU5WIx62V5479CqqQKdt2Ez+ygj8FkH8="), first.countries[1].servers[0])
        // Registering the same device again returns an equal user, keys and address included,
        // instead of a new one.
        assertEquals(user, (register("device-1") as Response.Success<Register>).value.user)
        // A second device gets the next address, .3 after the first device's .2.
        assertEquals("10.66.0.3/32", (register("device-2") as Response.Success<Register>).value.user.ip)
    }

    @Test
    fun apiCallerTurnsStatusZeroAndHttp401IntoErrors() {
        // An empty device id gives an error that carries the server's message text.
        assertEquals(Response.Error("deviceID is required"), register(""))
        // The same endpoint, built without the AuthInterceptor: no Authorization header.
        val module = NetworkModule()
        val client = OkHttpClientProvider(module, Provider<Interceptor> { Interceptor { it.proceed(it.request()) } })
        val endpoint = ApiEndpointProvider(module, { client.get() as OkHttpClient }, graph.moshiConverterProvider).get() as ApiEndpoint
        val response = runBlocking { UserRemoteDataSourceImpl(app, endpoint).register("device-1") }
        // A 401 reply becomes the network_error_http string with 401 filled in, not an exception.
        assertEquals(Response.Error(app.getString(R.string.network_error_http, 401)), response)
    }
}
