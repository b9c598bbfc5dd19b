/*
 * Drives one AdViewModel through show, load, load again and show on a Robolectric activity,
 * counting how often the action runs. Each show call must run the action exactly once, and a
 * second load while an ad is held must change nothing.
 */
package app.ads

import android.app.Activity
import app.ads.viewmodel.AdViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdViewModelTest {

    @Test
    fun interstitialRunsActionOnceAndIsNeverShownTwice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewModel = AdViewModel()
        var runs = 0

        // No ad held: the action runs at once and nothing is loaded.
        viewModel.showInterstitial(activity) { runs++ }
        assertEquals(1, runs)
        assertNull(viewModel.interstitialAd)

        viewModel.loadInterstitial(activity)
        val first = viewModel.interstitialAd
        assertNotNull(first)
        viewModel.loadInterstitial(activity)
        // assertSame shows that the second load keeps the held ad object instead of replacing it.
        assertSame(first, viewModel.interstitialAd)

        // Dismissing the shown ad runs the action and preloads a fresh one.
        viewModel.showInterstitial(activity) { runs++ }
        assertEquals(2, runs)
        assertNotNull(viewModel.interstitialAd)
        assertNotSame(first, viewModel.interstitialAd)
    }
}
