/*
 * Sends one request through the application's own OkHttp client to a local JDK HttpServer, which
 * records the Authorization values it receives. The test passes only when exactly one Basic header
 * with the expected value arrives, which shows the client adds the header itself.
 */
package app.di.providers

import app.di.AppComponentImpl
import com.selnetra.app.presenter.ui.VpnMaskApplication
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    @Test
    fun appClientSendsBasicAuthorization() {
        val app = RuntimeEnvironment.getApplication() as VpnMaskApplication
        val graph = VpnMaskApplication::class.java.getDeclaredField("adComponent")
            .apply { isAccessible = true }.get(app) as AppComponentImpl
        var seen: List<String>? = null
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen = exchange.requestHeaders["Authorization"]
            // Status 204 with length -1 sends no body, so execute returns at once.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/users"
            graph.okHttpClientProvider.get().newCall(Request.Builder().url(url).build()).execute().close()
        } finally {
            // stop(0) closes without waiting. It sits in finally, so the port is freed even if the
            // call throws.
            server.stop(0)
        }
        assertEquals(listOf("Basic QW5kcm9pZDpZT1VSX0FQSV9TRUNSRVQ="), seen)
    }
}
