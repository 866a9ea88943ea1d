package com.garlatec.android.ui.activity.screenfilter

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.navigation.NavigationRequest
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.roots
import com.garlatec.android.startBackend
import com.garlatec.android.texts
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

/**
 * The filter screen as a list opens it (the SCREEN_FILTER request with the list's filter_token and
 * filter_query): it shows the backend's goods count for the list's filters; "Reset" clears them and
 * shows the count of all; applying closes the screen with the query as its result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ScreenFilterJobTest {
    @Test
    fun filterScreenCountsResetsAndApplies() {
        lookUpNioBufferClasses()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val base = System.getProperty("backend.url") + "/api/v2/screens/filter_options/?filter_token=SEARCH"
        val all = Regex("\"total_count\":(\\d+)").find(URL(base).readText())!!.groupValues[1].toInt()
        val category = Regex("\"query_value\":\"(\\d+)\"").find(URL(base).readText())!!.groupValues[1]
        val inCategory = Regex("\"total_count\":(\\d+)").find(URL("$base&category_sno=$category").readText())!!.groupValues[1].toInt()
        assertTrue("$inCategory of $all", inCategory < all)

        // The intent the program builds for the request; the manifest resolves it to this screen.
        val intent = NavigationRequest(
            "com.meltatec.intent.action.SCREEN_FILTER",
            extras = mapOf("filter_token" to "SEARCH", "filter_query" to hashMapOf<String, Any>("category_sno" to category)),
        ).toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(ScreenFilterActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)

        val screen = Robolectric.buildActivity(ScreenFilterActivity::class.java, intent).setup().get()
        settle { "Show $inCategory items" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), "Show $inCategory items" in texts(screen.window.decorView))

        click(screen, "Reset")
        settle { "Show $all items" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), "Show $all items" in texts(screen.window.decorView))

        // The order group's options are drawn; picking one reloads the screen with it selected.
        click(screen, "신상품순")
        settle { false }
        click(screen, "Show $all items")
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.extras!!
        assertEquals("new", result.getString("order"))
        assertEquals(null, result.get("category_sno"))
    }

    /** Runs the main looper while the screen loads from the backend, then a second more (the load trigger's guard). */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
                return
            }
        }
    }

    private fun click(activity: Activity, text: String) {
        val node = roots(activity.window.decorView).firstNotNullOfOrNull { clickable(it, text) }
            ?: throw AssertionError("no button \"$text\": ${texts(activity.window.decorView)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }

    private fun texts(view: View): List<String> = roots(view).flatMap { texts(it) }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
