package com.garlatec.android

import android.Manifest
import android.content.Intent
import app.today.TodayFragment
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import java.io.File
import java.net.URL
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

    companion object {
        /** The backend stand-in runs before the application is created, so the graph reads its URL. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
