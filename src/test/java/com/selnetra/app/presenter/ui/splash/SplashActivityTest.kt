/*
 * Launches the splash screen with a chosen API base URL and ANDROID_ID and checks three outcomes.
 * After a successful registration with ApiServer it finishes and starts ConnectActivity. When the
 * connection closes without an answer it shows the internet error, and without an ANDROID_ID it
 * shows the device ID error, staying open in both error cases.
 */
package com.selnetra.app.presenter.ui.splash

import android.os.Looper
import android.provider.Settings
import android.view.View
import apiserver.ApiServer
import com.selnetra.app.R
import com.selnetra.app.presenter.ui.connect.ConnectActivity
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clears the base URL so that a later test does not inherit it.
        System.clearProperty("vpnmask.api.url")
    }

    private fun launch(url: String, deviceId: String?): SplashActivity {
        // Both settings are written before setup() so the activity finds them when it starts.
        System.setProperty("vpnmask.api.url", url)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /**
     * Unlike the waitFor in ConnectActivityTest, this one never fails. After 10 s of real time it
     * returns and leaves the following assertions to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun registersThenOpensConnectScreen() {
        // Port 0 makes ApiServer bind a free loopback port, and the finally block stops it even
        // when an assertion fails.
        val server = ApiServer(0).start()
        try {
            val activity = launch(server.url(), "device-1")
            waitFor { activity.isFinishing }
            assertEquals(ConnectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun showsProgressThenStaysWithErrorWhenServerUnreachable() {
        // A listener that never answers keeps the registration running until it is closed.
        val socket = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val activity = launch("http://127.0.0.1:${socket.localPort}/api/", "device-1")
        // The progress bar shows while the request waits on the silent listener. Closing the
        // socket then ends the request with a failure.
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        socket.close()
        waitFor { activity.binding.tvMessage.text.isNotEmpty() }
        assertEquals(app.getString(R.string.network_error_internet), activity.binding.tvMessage.text.toString())
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun showsDeviceIdErrorWithoutAndroidId() {
        val activity = launch("http://127.0.0.1:9/api/", null)
        waitFor { activity.binding.tvMessage.text.isNotEmpty() }
        assertEquals(app.getString(R.string.user_register_device_id_error), activity.binding.tvMessage.text.toString())
        assertFalse(activity.isFinishing)
    }
}
