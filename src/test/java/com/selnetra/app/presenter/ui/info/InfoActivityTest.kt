/*
 * Opens the info screen under Robolectric and checks its version text and the j_2 placed first in
 * its ad container. It also checks that the privacy and terms buttons each start an ACTION_VIEW
 * intent for their page's URL.
 */
package com.selnetra.app.presenter.ui.info

import android.content.Intent
import g.c.b.a.a.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {

    @Test
    fun showsVersionBannerAndOpensEachPage() {
        val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        assertEquals("2.1", activity.binding.tvVersionName.text.toString())
        assertTrue(activity.binding.containerAd.getChildAt(0) is j_2)
        // Each button is clicked and its intent read before the next click, since
        // nextStartedActivity hands back started intents one at a time in order.
        for ((button, page) in listOf(activity.binding.btnPrivacy to "privacy-policy", activity.binding.btnTerms to "terms-of-service")) {
            button.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://www.company.example/$page", intent.dataString)
        }
    }
}
