/*
 * Opens the servers screen, stores two countries through the view model's repository, and polls
 * until the list shows them. It then checks the rendered order and the ad view, and that tapping a
 * server's Connect button finishes the activity with that name as the result.
 */
package com.selnetra.app.presenter.ui.servers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selnetra.app.domain.models.Country
import com.selnetra.app.domain.models.Server
import g.c.b.a.a.j_2
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServersActivityTest {

    /**
     * Collects every TextView under view depth first, in child order, so the list follows the
     * layout order.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsStoredCountriesWithServersAndHandsBackThePickedOne() {
        val activity = Robolectric.buildActivity(ServersActivity::class.java).setup().get()
        runBlocking {
            activity.serversViewModel.countryInteractor.serverRepository.saveCountries(listOf(
                Country("1", "Germany", "de", listOf(Server("1", "Frankfurt 1"), Server("2", "Berlin 1"))),
                Country("2", "Japan", "jp", listOf(Server("3", "Tokyo 1")))
            ))
        }
        // Polls for up to 10 s of real time until Tokyo 1, the last server saved, appears; idleFor
        // also moves the looper clock 20 ms so delayed tasks run. On timeout the loop just ends
        // and the next assertion fails.
        val end = System.currentTimeMillis() + 10_000
        while (texts(activity.binding.root).none { it.text == "Tokyo 1" } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        val shown = texts(activity.binding.root).map { it.text.toString() }
        // With the Connect labels dropped, each country is followed by its servers in the order
        // they were saved.
        assertEquals(listOf("Germany", "Frankfurt 1", "Berlin 1", "Japan", "Tokyo 1"), shown.filter { it != "Connect" })
        assertTrue(activity.binding.containerAd.getChildAt(0) is j_2)

        val berlin = texts(activity.binding.root).first { it.text == "Berlin 1" }
        // Connect is looked for only among the TextViews of the row that holds Berlin 1.
        texts(berlin.parent as View).first { it.text == "Connect" }.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Berlin 1", shadowOf(activity).resultIntent.getStringExtra("keyServerName"))
    }
}
