/*
 * Drives the connect screen under Robolectric against a seeded local database. store() inserts one
 * user and one country with two servers before each test, and open() builds the activity and waits
 * until its view model has loaded the user. Each test then clicks a button or delivers an activity
 * result, and polls with waitFor until the title or the backend's running tunnel names match. The
 * VPN permission answer is set through ShadowVpnService before the activity opens, because
 * connecting asks for it.
 */
package app.presenter.connect

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.data.local.servers.CountryEntity
import app.data.local.servers.ServerEntity
import app.di.AppComponentImpl
import app.local.user.UserEntity
import com.selnetra.app.R
import com.selnetra.app.presenter.ui.VpnMaskApplication
import com.selnetra.app.presenter.ui.connect.ConnectActivity
import com.selnetra.app.presenter.ui.info.InfoActivity
import com.selnetra.app.presenter.ui.servers.ServersActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class ConnectActivityTest {

    @Before
    fun store() {
        // A null prepare result means permission is already granted, so connecting starts no
        // permission activity unless a test sets an Intent first.
        ShadowVpnService.setPrepareResult(null)
        val app = RuntimeEnvironment.getApplication()
        // The application's component is read from its private adComponent field by reflection, so
        // the rows go in through the app's own DAOs before any activity opens.
        val graph = VpnMaskApplication::class.java.getDeclaredField("adComponent")
            .apply { isAccessible = true }.get(app) as AppComponentImpl
        val key = "A".repeat(43) + "="
        runBlocking {
            graph.userDaoProvider.get().insertUser(UserEntity("u1", "d1", key, key, "10.8.0.2/32", ""))
            graph.serverDaoProvider.get().insertCountryWithServers(
                CountryEntity("c1", "Land", ""), listOf(
                    ServerEntity("s1", "c1", "Alpha", "localhost:51820", "10.8.0.1", key),
                    ServerEntity("s2", "c1", "Beta", "localhost:51821", "10.8.0.1", key)
                )
            )
        }
    }

    /**
     * Each of up to 500 rounds runs the pending main-looper tasks, then checks done, then sleeps
     * 10 ms so background threads can progress. After about 5 s of sleeping the test fails.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun open(): ConnectActivity {
        val activity = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        // The activity counts as ready once reading connectViewModel.user no longer throws;
        // runCatching turns each throw into a false check.
        waitFor { runCatching { activity.connectViewModel.user }.isSuccess }
        return activity
    }

    /**
     * True when the title equals the string resource formatted with args, for example
     * server_connect_message with the tunnel name.
     */
    private fun ConnectActivity.shows(id: Int, vararg args: Any) =
        binding.titleText.text.toString() == getString(id, *args)

    @Test
    fun randomServerComesUpShowsOnReopenAndGoesDown() {
        val first = open()
        first.binding.secondButton.performClick()
        // The backend kept from the first activity is checked after the second one disconnects, so
        // the test relies on both activities sharing it.
        val backend = first.backend
        waitFor { backend.runningTunnelNames.size == 1 }
        val name = backend.runningTunnelNames.first()
        waitFor { first.shows(R.string.server_connect_message, name) }

        val again = open()
        waitFor { again.shows(R.string.server_connect_message, name) }
        assertEquals(View.VISIBLE, again.binding.btnDisconnect.visibility)
        again.binding.btnDisconnect.performClick()
        waitFor { backend.runningTunnelNames.isEmpty() && again.shows(R.string.server_connect_message_none) }
        assertEquals(View.GONE, again.binding.btnDisconnect.visibility)
    }

    private fun pick(activity: ConnectActivity, name: String) {
        // thirdButton must start ServersActivity for a result with request code 102. The test then
        // answers as that screen would, with the chosen name in keyServerName.
        activity.binding.thirdButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ServersActivity::class.java.name, request.intent.component!!.className)
        assertEquals(102, request.requestCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("keyServerName", name))
    }

    @Test
    fun pickedServerComesUp() {
        val activity = open()
        pick(activity, "Beta")
        waitFor { activity.shows(R.string.server_connect_message, "Beta") }
        assertEquals(setOf("Beta"), activity.backend.runningTunnelNames)
    }

    @Test
    fun unknownServerToastsFindError() {
        val activity = open()
        // No seeded server is named Gone, so the lookup fails and no tunnel starts.
        pick(activity, "Gone")
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.server_find_error) }
        assertTrue(activity.backend.runningTunnelNames.isEmpty())
    }

    @Test
    fun refusedPermissionToastsAndConnectsNothing() {
        // A non-null prepare Intent means permission is still needed, so the connect button must
        // start it with request code 101, and the cancel reply must end in the permission_denied
        // toast.
        ShadowVpnService.setPrepareResult(Intent("prepare"))
        val activity = open()
        activity.binding.secondButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(101, request.requestCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.backend.runningTunnelNames.isEmpty())
    }

    @Test
    fun aboutOpensInfo() {
        val activity = open()
        shadowOf(activity).clickMenuItem(R.id.menuAbout)
        assertEquals(InfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
