package com.garlatec.android.ui.activity.error

import android.content.Intent
import com.garlatec.android.R
import com.garlatec.android.clickText
import com.garlatec.android.find
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The error screen, opened with the intent app.crash.CrashHandler3 sends after a crash (the handler
 * itself ends the process, so the test builds its intent): it shows its title and its refresh
 * button, which starts the app again from its launcher and ends the screen; as a refresh action it
 * shows the network error and goes back to the intent it was given.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorActivityJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun refresh(screen: ErrorActivity, title: String) {
        val refresh = app.getString(R.string.feature_webview_refresh)
        assertNotNull(settle { texts(screen.window.decorView).takeIf { title in it && refresh in it } })
        clickText(find(screen.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, refresh)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun afterACrashRefreshStartsTheAppAgain() {
        val screen = openByManifestEntry(ErrorActivity::class.java) {
            putExtra("MAIN", false)
            putExtra("MAIN_INTENT", Intent(app, MainActivity::class.java))
            putExtra("STACK_TRACE", "java.lang.IllegalStateException: boom")
        }
        refresh(screen, app.getString(R.string.app_update_required))
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun aRefreshActionGoesBackToItsIntentOnly() {
        val back = Intent(app, MainActivity::class.java)
        val screen = openByManifestEntry(ErrorActivity::class.java) { putExtra("EXTRA_IS_REFRESH_ACTION", true).putExtra(Intent.EXTRA_INTENT, back) }
        refresh(screen, app.getString(R.string.network_error_snack_bar))
        val shadow = shadowOf(screen)
        assertEquals(MainActivity::class.java.name, shadow.nextStartedActivity?.component?.className)
        assertNull(shadow.nextStartedActivity)
        assertFalse(screen.isDestroyed)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
