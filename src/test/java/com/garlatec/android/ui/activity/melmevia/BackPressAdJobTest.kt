package com.garlatec.android.ui.activity.melmevia

import android.app.Activity
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity

/**
 * The back-press ad: back on the main screen's home tab opens the BACK_PRESS_AD screen, which shows the backend's
 * retail ad of the back-press slot; back there once more answers exit_app, and the main screen ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackPressAdJobTest {
    @Test
    fun backOnHomeShowsTheAdAndBackThereLeavesTheApp() {
        val main = startMainScreen()
        val request = backOnHome(main)
        assertEquals("com.meltatec.intent.action.BACK_PRESS_AD", request.intent.action)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(request.intent, 0)
        assertEquals(MelmeViaActivity::class.java.name, resolved?.activityInfo?.name)
        assertTrue(!main.isFinishing)

        val ad = Robolectric.buildActivity(MelmeViaActivity::class.java, android.content.Intent(request.intent)).setup().get()
        // The footer shows only once the slot's ad came back.
        settle(100) { texts(ad.window.decorView).any { "앱이 종료돼요" in it } }
            ?: throw AssertionError("the back-press ad screen shows no ad: " + texts(ad.window.decorView))
        assertEquals(false, ad.isFinishing)

        ad.onBackPressedDispatcher.onBackPressed()
        assertTrue("back on the ad screen did not end it", settle(30) { ad.isFinishing } == true)
        val result = shadowOf(ad)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(true, result.resultIntent.getBooleanExtra("exit_app", false))

        shadowOf(main).receiveResult(request.intent, result.resultCode, result.resultIntent)
        assertTrue("the main screen stayed after exit_app", settle(30) { main.isFinishing } == true)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}

/** Presses back on [main]'s home tab (turning to it first if needed); gives the screen request that back made. */
internal fun backOnHome(main: MainActivity): ShadowActivity.IntentForResult {
    settle { main.mainViewModel.selectedTabId.value != null }
    // Away from home, back first turns to the home tab.
    if (main.mainViewModel.selectedTabId.value != "home") {
        main.onBackPressedDispatcher.onBackPressed()
        settle { main.mainViewModel.selectedTabId.value == "home" }
    }
    main.onBackPressedDispatcher.onBackPressed()
    return settle { shadowOf(main).nextStartedActivityForResult } ?: throw AssertionError("back on the home tab opened no screen")
}
