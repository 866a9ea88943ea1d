package com.garlatec.android.ui.activity.search

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.NavigationRequest
import app.search.filter.SearchResultFragment
import backend.BackendStore
import backend.GoodsQuery
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.clickable
import com.garlatec.android.fragments
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.screenfilter.ScreenFilterActivity
import java.nio.ByteBuffer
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * A search opened with a filter token opens the filter screen; the category picked there comes
 * back to the search, whose result list then shows only the keyword's goods in that category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SearchWithFilterTest {
    @Test
    fun categoryPickedOnTheFilterScreenNarrowsTheResults() {
        lookUpNioBufferClasses()
        // A keyword (a colour the goods carry) whose goods are of more than one category; the first one's category.
        val (keyword, matches) = store.goods.flatMap { g -> g.getAsJsonArray("keywords").map { it.asString } }.distinct()
            .map { k -> k to store.goods.filter { GoodsQuery.matches(store, it, k) } }
            .first { (_, list) -> list.map { it.get("category_sno").asLong }.distinct().size > 1 }
        val category = matches.first().get("category_sno").asLong
        val categoryName = store.categoryName(category)!!
        val expected = matches.filter { it.get("category_sno").asLong == category }.map { it.get("name").asString }
        val others = matches.map { it.get("name").asString } - expected.toSet()

        val (search, result) = searchThroughFilterScreen(keyword, categoryName)
        assertEquals(category.toString(), result.extras!!.get("category_sno").toString())

        // The filter screen's result goes back to the search, which lists the keyword's goods of that category only.
        val shown = settle {
            val page = fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view
            page?.let { texts(it) }?.takeIf { t -> t.any { it in expected } && t.none { it in others } }
        } ?: throw AssertionError("results not narrowed: " + texts(search.window.decorView))
        assertTrue(shown.toString(), expected.all { it in shown })
    }

    @Test
    fun orderPickedOnTheFilterScreenOrdersTheResults() {
        lookUpNioBufferClasses()
        // A keyword with goods of several prices; the filter screen's lowest-price order.
        val (keyword, matches) = store.goods.flatMap { g -> g.getAsJsonArray("keywords").map { it.asString } }.distinct()
            .map { k -> k to store.goods.filter { GoodsQuery.matches(store, it, k) } }
            .first { (_, list) ->
                val prices = list.sortedByDescending { it.get("sell_count").asInt }.map { it.get("price").asLong }
                list.size >= 4 && prices.distinct().size >= 4 && prices != prices.sorted() // (popular first is not cheapest first)
            }
        val price = matches.associate { it.get("name").asString to it.get("price").asLong }

        val search = searchThroughFilterScreen(keyword, "낮은 가격순").first
        // The goods the result list shows, in its order, cheapest first (and not the backend's default order).
        val shown = settle {
            val page = fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view
            page?.let { texts(it) }?.filter { it in price }?.distinct()?.takeIf { it.size >= 4 && it.map { n -> price[n]!! } == it.map { n -> price[n]!! }.sorted() }
        } ?: throw AssertionError("results not ordered by price: " + texts(search.window.decorView))
        assertEquals(shown.toString(), matches.minByOrNull { it.get("price").asLong }!!.get("name").asString, shown.first())
    }

    /**
     * Opens the search for [keyword] with a filter token (the search then asks for the filter screen),
     * taps [option] there, then the result button; hands the filter screen's result back to the search.
     * Gives the search screen and that result.
     */
    private fun searchThroughFilterScreen(keyword: String, option: String): Pair<SearchActivity, Intent> {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's native graphics look up their Java buffer classes once, on the first thread that needs
        // them; from an image loader's background thread that lookup aborts the JVM, so do it here first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        ShadowChoreographer.setPaused(true)
        val intent = NavigationRequest("com.meltatec.intent.action.SEARCH", extras = mapOf("query" to keyword, "filter_token" to "SEARCH")).toIntent(app)
        intent.setClassName(app, app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

        // The search asks for the filter screen, for a result.
        val request = settle { shadowOf(search).nextStartedActivityForResult } ?: throw AssertionError("no filter screen opened")
        val toFilter = request.intent
        assertEquals(ScreenFilterActivity::class.java.name,
            app.packageManager.resolveActivity(toFilter, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name)
        val filter = Robolectric.buildActivity(ScreenFilterActivity::class.java, Intent(toFilter).setClassName(app, ScreenFilterActivity::class.java.name)).setup().get()
        settle { "Reset" in texts(filter.window.decorView) }
        pause()
        click(filter, option)
        settle(rounds = 20) { null }
        pause()
        click(filter, texts(filter.window.decorView).first { it.startsWith("Show ") })
        settle { filter.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        shadowOf(search).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        return search to shadowOf(filter).resultIntent
    }

    /** Lets the filter screen's load trigger (one load at a time, 500 ms apart) take the next tap. */
    private fun pause() {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun click(activity: Activity, text: String) {
        val node = roots(activity.window.decorView).flatMap { clickable(it) }.lastOrNull { text in texts(it) }
            ?: throw AssertionError("no button \"$text\": ${texts(activity.window.decorView)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
