package com.garlatec.android.ui.activity.screenfilter

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.NavigationRequest
import com.garlatec.android.clickable
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
 * The filter screen's image group (MULTI_IMAGE, the backend's markets): a market's image cell narrows the
 * count the apply button shows to that market's goods, and applying returns the market.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h3000dp-hdpi")
class ScreenFilterImageGroupTest {
    @Test
    fun aMarketImageNarrowsTheCount() {
        lookUpNioBufferClasses()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val base = System.getProperty("backend.url") + "/api/v2/screens/filter_options/?filter_token=SEARCH"
        val all = options(base)
        val market = all.getAsJsonArray("parent_groups").flatMap { it.asJsonObject.getAsJsonArray("child_groups") }
            .map { it.asJsonObject }.first { it["type"].asString == "MULTI_IMAGE" }.getAsJsonObject("entity")
            .getAsJsonArray("possible_items").map { it.asJsonObject }
            .first { it["count_text"].asString.toInt() in 1 until all["total_count"].asInt }
        val inMarket = options("$base&market_sno=${market["query_value"].asString}")["total_count"].asInt

        val intent = NavigationRequest("com.meltatec.intent.action.SCREEN_FILTER", extras = mapOf("filter_token" to "SEARCH")).toIntent(app)
        intent.setClassName(app, ScreenFilterActivity::class.java.name)
        val screen = Robolectric.buildActivity(ScreenFilterActivity::class.java, intent).setup().get()
        val shows = { n: Int -> ("Show $n items" in texts(screen.window.decorView)).also { if (it) pause() } }
        assertTrue(texts(screen.window.decorView).toString(), settle { shows(all["total_count"].asInt) } == true)

        click(screen, market["text"].asString)
        assertTrue(texts(screen.window.decorView).toString(), settle { shows(inMarket) } == true)
        click(screen, "Show $inMarket items")
        settle { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf(market["query_value"].asString), shadowOf(screen).resultIntent.extras!!.get("market_sno"))
    }

    private fun pause() {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun options(url: String): JsonObject = JsonParser.parseString(URL(url).readText()).asJsonObject

    private fun click(activity: Activity, text: String) {
        val node = roots(activity.window.decorView).flatMap { clickable(it) }.lastOrNull { text in texts(it) }
            ?: throw AssertionError("no button \"$text\": ${texts(activity.window.decorView)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
