package com.garlatec.android.ui.activity.setting

import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.NavigationRequest
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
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

/**
 * The settings menu as my page's settings button opens it (SETTING): it lists its menu, and a row
 * opens the screen behind it (shipping addresses -> ADDRESS_LIST, notifications -> ALARM_CONTROL).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SettingJobTest {
    @Test
    fun theMenuOpensTheScreensBehindIt() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")

        // The intent my page's menu builds; the manifest resolves it to this screen.
        val intent = NavigationRequest("com.meltatec.intent.action.SETTING").toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(SettingActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        settle { "Log out" in texts(screen.window.decorView) }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), listOf("Settings", "Manage shipping addresses", "Contact numbers", "Notification settings", "Log out").all { it in shown })

        val root = roots(screen.window.decorView).first()
        clickable(root).first { "Manage shipping addresses" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val address = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no screen opened")
        assertEquals("com.meltatec.intent.action.ADDRESS_LIST", address.action)

        clickable(root).first { "Notification settings" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val alarm = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no screen opened")
        assertEquals("com.meltatec.intent.action.ALARM_CONTROL", alarm.action)
    }

    @Test
    fun theProfileAsksASignedOutMemberToSignInFirst() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.SETTING").toIntent(app).setClassName(app, SettingActivity::class.java.name)
        val screen = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        settle { "My body and skin profile" in texts(screen.window.decorView) }

        // No member is signed in: the profile row opens the sign-in screen (for its result) instead of the profile page.
        val root = roots(screen.window.decorView).first()
        clickable(root).first { "My body and skin profile" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no screen opened")
        assertEquals("com.meltatec.intent.action.SIGN", next.action)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
