package com.garlatec.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.today.TodayFragment
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.net.URL
import java.time.Duration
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

/** The program's start as Android runs it: the manifest's application, the launcher, then the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AppStartTest {
    @Test
    fun startGoesFromSplashToMainShowingTheBackendsContent() {
        assertTrue(RuntimeEnvironment.getApplication() is AblyApplication)
        // Android creates the manifest's providers at the start; Robolectric creates them only when asked.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")

        // The user has allowed notifications before (API 33+ asks at the start otherwise).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val next = settle { shadowOf(splash).nextStartedActivity }
            ?: throw AssertionError("the splash started no screen")
        assertEquals(next.toString(), MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle { null }
        screenshot(main, File("target/start-screen.png"))

        // The first screen shows what the backend stand-in serves: its main tabs in the tab bar, and
        // on the home tab's first page (today) the components of screens/TODAY (section titles,
        // category and goods names).
        val texts = texts(main.window.decorView)
        val tabs = Regex("\"name\":\"([^\"]+)\"").findAll(URL(System.getProperty("backend.url") + "/api/v2/main/tabs/").readText())
            .map { it.groupValues[1] }.toList()
        assertTrue(texts.toString(), texts.any { text -> tabs.any { it in text } })
        val todayPage = fragments(main.supportFragmentManager).firstOrNull { it is TodayFragment }?.view
            ?: throw AssertionError("the home tab shows no today page")
        val todayTexts = texts(todayPage)
        val today = URL(System.getProperty("backend.url") + "/api/v2/screens/TODAY/").readText().substringAfter("\"components\"")
        val components = Regex("\"(?:title|name)\":\"([^\"]+)\"").findAll(today).map { it.groupValues[1] }.toSet()
        assertTrue(todayTexts.toString(), todayTexts.any { text -> components.any { it in text } })
    }

    /** Runs the main looper while the screens load from the backend on background threads. */
    private fun settle(done: () -> Intent?): Intent? {
        repeat(100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
        }
        return null
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    companion object {
        lateinit var store: BackendStore

        /** The backend stand-in runs before the application is created, so the graph reads its URL. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            store = BackendStore.load()
            BackendServer(store).start(0)
        }
    }
}
