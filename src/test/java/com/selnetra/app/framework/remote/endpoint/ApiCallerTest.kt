/*
 * Checks how ApiCaller.execute maps a call's outcome to a Response. Thrown exceptions and an
 * answer whose third value is null become Response.Error messages, and a non-null value becomes
 * Response.Success.
 */
package com.selnetra.app.framework.remote.endpoint

import com.selnetra.app.R
import com.selnetra.app.domain.models.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiCallerTest {

    /**
     * Casts the outcome to Response.Error, so a call that succeeds fails the test with a
     * ClassCastException.
     */
    private fun errorOf(call: suspend () -> Api<String>) =
        (runBlocking { ApiCaller.execute(RuntimeEnvironment.getApplication(), call) } as Response.Error).error

    @Test
    fun failuresMapToTheirMessages() {
        val app = RuntimeEnvironment.getApplication()
        // A timeout is an IOException too, and must keep its own message.
        assertEquals(app.getString(R.string.network_error_timed_out), errorOf { throw SocketTimeoutException() })
        assertEquals(app.getString(R.string.network_error_internet), errorOf { throw UnknownHostException() })
        assertEquals("Unknown error!", errorOf { Api(1, "ok", null) })
        assertEquals(Response.Success("r"), runBlocking { ApiCaller.execute(app) { Api(1, "ok", "r") } })
    }
}
