package com.garlatec.android.ui.activity.main

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.PackageManager
import app.navigation.NavigationRequest
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The React Native main screen (MAIN_REACT, the start's main screen when EXP1795 is "B"): once it is
 * resumed it shows the config's notice as an update prompt (update / later).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MainReactJobTest {
    @Test
    fun theMainScreenShowsTheConfigNoticeAsAnUpdatePrompt() {
        // The start syncs the app's config from the backend (its notice among it).
        startMainScreen()
        settle(rounds = 20) { null }
        val before = ShadowDialog.getLatestDialog()
        val app = RuntimeEnvironment.getApplication()
        val intent = NavigationRequest("com.meltatec.intent.action.MAIN_REACT").toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(AblyMainReactActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(AblyMainReactActivity::class.java, intent).setup().get()

        val dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } } ?: throw AssertionError("no prompt shown (before: $before)")
        // The prompt is this screen's (not the native main screen's, started before it).
        assertSame(screen, generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity })
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), "이 데이터는 시험용입니다." in shown)
        assertTrue(shown.toString(), app.getString(com.garlatec.android.R.string.arch_update) in shown)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
