package com.garlatec.android.ui.activity.screenfilter

import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.NavigationRequest
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.text.AnnotatedString
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.tapAt
import com.garlatec.android.texts
import com.garlatec.android.views
import com.google.android.material.slider.RangeSlider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.os.Looper
import java.net.URL
import java.time.Duration
import java.net.URLEncoder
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
 * The filter screen's category, colour and price groups: picking a category, then a colour, narrows the
 * backend's goods count the apply button shows, and applying returns both filters to the list; a typed
 * lowest price narrows it once the field is left, and so does a tap on the price slider once let go; a market's image
 * narrows it to that market.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h3000dp-hdpi")
class ScreenFilterGroupsTest {
    private val base = System.getProperty("backend.url") + "/api/v2/screens/filter_options/?filter_token=SEARCH"

    @Test
    fun categoryThenColourNarrowTheCount() {
        val all = options(base)
        // The backend's first category and, within it, a colour that narrows it further.
        val category = group(all, "SINGLE_TREE").getAsJsonArray("possible_items")[0].asJsonObject
        val categorySno = category["query_value"].asString
        val inCategory = options("$base&category_sno=$categorySno")
        val colour = group(inCategory, "MULTI_FLOW").getAsJsonArray("possible_items").map { it.asJsonObject }
            .first { it["count_text"].asString.toInt() in 1 until inCategory["total_count"].asInt }["text"].asString
        val inBoth = options("$base&category_sno=$categorySno&color=${URLEncoder.encode(colour, "UTF-8")}")["total_count"].asInt

        val (screen, shows) = openTheFilter(all["total_count"].asInt)

        // Each group under its title; the category group lists the backend's categories with their counts.
        val titles = all.getAsJsonArray("parent_groups").map { it.asJsonObject["title"].asString }
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).containsAll(titles))
        assertTrue(texts(screen.window.decorView).toString(), category["text"].asString in texts(screen.window.decorView))
        click(screen, category["text"].asString)
        assertTrue(texts(screen.window.decorView).toString(), settle { shows(inCategory["total_count"].asInt) } == true)

        click(screen, colour)
        assertTrue(texts(screen.window.decorView).toString(), settle { shows(inBoth) } == true)

        click(screen, "Show $inBoth items")
        settle { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.extras!!
        assertEquals(categorySno, result.get("category_sno").toString())
        assertEquals(listOf(colour), result.get("color"))
    }

    @Test
    fun typedLowestPriceNarrowsTheCountOnceTheFieldIsLeft() {
        val total = options(base)["total_count"].asInt
        val fromPrice = options("$base&min_price=30000")["total_count"].asInt
        assertTrue("$fromPrice of $total", fromPrice in 1 until total)

        val (screen, shows) = openTheFilter(total)

        // The price group's lowest-price field (the first text field): typed while focused, applied once focus leaves it.
        val field = roots(screen.window.decorView).flatMap { all(it) }.first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("30000"))
        settle(rounds = 5) { false }
        assertTrue(texts(screen.window.decorView).toString(), "Show $total items" in texts(screen.window.decorView))
        views(screen.window.decorView).first { it is RootForTest }.clearFocus()
        assertTrue(texts(screen.window.decorView).toString(), settle { shows(fromPrice) } == true)
    }

    @Test
    fun aTapOnThePriceSliderNarrowsTheCount() {
        val all = options(base)
        val total = all["total_count"].asInt

        val (screen, shows) = openTheFilter(total)

        // A tap at 40 % of the price slider's track moves the lowest thumb there; letting go applies that lowest price.
        // A second tap, at 60 %, moves it on and applies that one.
        val slider = views(screen.window.decorView).first { it is RangeSlider } as RangeSlider
        val at = IntArray(2).also { slider.getLocationInWindow(it) }
        var last = total
        for (share in listOf(0.4f, 0.6f)) {
            tapAt(screen, at[0] + slider.trackSidePadding + slider.trackWidth * share, at[1] + slider.height / 2f)
            val fromPrice = options("$base&min_price=${group(all, "SLIDE")["interval"].asLong * slider.values[0].toInt()}")["total_count"].asInt
            assertTrue("$fromPrice of $total", fromPrice in 1 until total && fromPrice != last)
            assertTrue(texts(screen.window.decorView).toString(), settle { shows(fromPrice) } == true)
            last = fromPrice
        }
    }

    @Test
    fun aMarketImageNarrowsTheCount() {
        val all = options(base)
        // The image group (MULTI_IMAGE, the backend's markets) shows its first previewItemCount markets until expanded.
        val markets = group(all, "MULTI_IMAGE")
        val market = markets.getAsJsonArray("possible_items").map { it.asJsonObject }.take(markets["preview_item_count"].asInt)
            .first { it["count_text"].asString.toInt() in 1 until all["total_count"].asInt }
        val inMarket = options("$base&market_sno=${market["query_value"].asString}")["total_count"].asInt

        val (screen, shows) = openTheFilter(all["total_count"].asInt)

        click(screen, market["text"].asString)
        assertTrue(texts(screen.window.decorView).toString(), settle { shows(inMarket) } == true)
        click(screen, "Show $inMarket items")
        settle { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf(market["query_value"].asString), shadowOf(screen).resultIntent.extras!!.get("market_sno"))
    }

    /**
     * The filter screen as the search list opens it (the intent resolves to it), once its apply button shows the
     * backend's [total]; with the check that the button shows a count.
     */
    private fun openTheFilter(total: Int): Pair<ScreenFilterActivity, (Int) -> Boolean> {
        lookUpNioBufferClasses()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.SCREEN_FILTER", extras = mapOf("filter_token" to "SEARCH")).toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!
        intent.setClassName(app, resolved.activityInfo.name)
        val screen = Robolectric.buildActivity(ScreenFilterActivity::class.java, intent).setup().get()
        // Shown once a load published it; then the load trigger's 500 ms guard (one load at a time) is let pass.
        val shows = { n: Int -> ("Show $n items" in texts(screen.window.decorView)).also { if (it) pause() } }
        assertTrue(texts(screen.window.decorView).toString(), settle { shows(total) } == true)
        return screen to shows
    }

    private fun pause() {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun options(url: String): JsonObject = JsonParser.parseString(URL(url).readText()).asJsonObject

    private fun group(options: JsonObject, type: String): JsonObject = options.getAsJsonArray("parent_groups")
        .flatMap { it.asJsonObject.getAsJsonArray("child_groups") }.map { it.asJsonObject }
        .first { it["type"].asString == type }.getAsJsonObject("entity")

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
