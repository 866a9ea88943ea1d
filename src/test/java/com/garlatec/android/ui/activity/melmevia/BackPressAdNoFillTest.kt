package com.garlatec.android.ui.activity.melmevia

import android.app.Activity
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The back-press ad screen with no ad for its slot: it closes itself at once, answering no_fill, and the app stays. */
@RunWith(RobolectricTestRunner::class)
class BackPressAdNoFillTest {
    @Test
    fun withNoAdTheScreenClosesItselfAndTheAppStays() {
        val main = startMainScreen()
        val request = backOnHome(main)

        val ad = Robolectric.buildActivity(MelmeViaActivity::class.java, android.content.Intent(request.intent)).setup().get()
        assertTrue("the ad screen stayed with no ad", settle(100) { ad.isFinishing } == true)
        val result = shadowOf(ad)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(true, result.resultIntent.getBooleanExtra("no_fill", false))

        shadowOf(main).receiveResult(request.intent, result.resultCode, result.resultIntent)
        settle(10) { main.isFinishing }
        assertTrue("the main screen ended on no_fill", !main.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // The back-press slot has no ad at this backend.
            backend.AdRoutes.ads(startBackend()).clear()
        }
    }
}
