package com.garlatec.android.ui.activity.setting

import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.di.ComponentApplication
import app.navigation.NavigationRequest
import backend.BackendStore
import backend.long
import com.garlatec.android.clickable
import com.garlatec.android.signInMember
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The settings menu as my page's settings button opens it (SETTING): each row opens the screen
 * behind it by its intent action (only screens the app has get a row); log out signs the member out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SettingJobTest {
    @Test
    fun theMenuRowsOpenTheScreensBehindThem() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")

        // The intent my page's menu builds; the manifest resolves it to this screen.
        val intent = NavigationRequest("com.meltatec.intent.action.SETTING").toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(SettingActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        settle { "Log out" in texts(screen.window.decorView) }
        val root = roots(screen.window.decorView).first()

        fun row(tag: String): SemanticsNode =
            all(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

        for ((tag, action) in listOf(
            "ADDRESS_LIST" to "com.meltatec.intent.action.ADDRESS_LIST",
            "ALARM_CONTROL" to "com.meltatec.intent.action.ALARM_CONTROL",
        )) {
            row(tag).config[SemanticsActions.OnClick].action!!.invoke()
            val opened = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("$tag opened no screen")
            assertEquals(action, opened.action)
            assertEquals(app.packageName, opened.`package`)
            // The manifest has a screen for it.
            assertNotNull(app.packageManager.resolveActivity(opened, PackageManager.MATCH_DEFAULT_ONLY))
        }

        // Actions no screen of the app takes get no row.
        val tags = all(root).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags.toString(), listOf("MY_INFORMATION", "MY_PERSONALIZATION", "PAY", "POINT_OF_CONTACT_LIST").none { it in tags })
    }

    @Test
    fun theLogOutRowSignsTheMemberOut() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // A signed-in member: the app holds a member token.
        val preferences = ((app as ComponentApplication).component() as AppComponent).preferenceProvider.get()
        signInMember(store.members.first().long("sno"))

        val intent = NavigationRequest("com.meltatec.intent.action.SETTING").toIntent(app).setClassName(app, SettingActivity::class.java.name)
        val screen = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        settle { "Log out" in texts(screen.window.decorView) }
        clickable(roots(screen.window.decorView).first()).first { "Log out" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()

        // The member token is dropped and the app goes on with an anonymous one from the backend.
        val anonymous = settle { runBlocking { preferences.getString("ANONYMOUS_TOKEN").first() }?.takeIf { it.isNotEmpty() } }
        assertTrue("no anonymous token after log out", anonymous != null)
        assertEquals("", runBlocking { preferences.getString("USER_TOKEN").first() }.orEmpty())
    }

    companion object {
        private lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
