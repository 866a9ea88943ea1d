package com.garlatec.android.ui.activity.relatedgoods

import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.goods.GoodsState
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.taggedNode
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import com.garlatec.android.ui.activity.goodsdetail.openGoodsLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLog
import androidx.test.platform.app.InstrumentationRegistry

/**
 * The related goods list (GOODS_LIST), opened by the goods detail cover slider's similar goods "more": the backend's
 * goods related to that goods, with their count; the today-delivery toggle narrows them to fast delivery.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RelatedGoodsListJobTest {
    @After
    fun restore() = restoreRecomposers()

    /**
     * The program started, a link's goods detail for [sno], and its cover slider's last page, the similar goods, whose
     * "more" sends the GOODS_LIST request that the manifest resolves: the list it opens.
     */
    private fun open(sno: Long): GoodsListActivity {
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, openGoodsLink("shopapp://goods/$sno")).setup().get()
        val covers = settle(80) { detail.controller?.viewModel?.coverImageState?.combinedState?.value?.takeIf { it.lastOrNull() is GoodsState.SimilarGoods } }
            ?: throw AssertionError("no similar goods cover")
        draw(detail.window.decorView)
        taggedNode(detail, "상품이미지영역").config[SemanticsActions.ScrollToIndex].action!!(covers.lastIndex)
        settle(40) { draw(detail.window.decorView); "More similar items" in texts(detail.window.decorView) }
        tapText(detail.window.decorView, "More similar items")
        val intent = settle { shadowOf(detail).nextStartedActivity } ?: throw AssertionError("the more opened nothing")
        // The detail pauses as the list opens over it, as Android pauses it (its views then wait).
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail)
        val app = RuntimeEnvironment.getApplication()
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(GoodsListActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        return Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get()
    }

    /** The goods the backend relates to [g]: the same category, then the same market. */
    private fun related(g: com.google.gson.JsonObject) = store.goods.filter {
        it.long("sno") != g.long("sno") && (it.long("category_sno") == g.long("category_sno") || it.long("market_sno") == g.long("market_sno"))
    }.sortedByDescending { if (it.long("category_sno") == g.long("category_sno")) 1 else 0 }

    @Test
    fun aGoodsRelatedGoodsAreListedWithTheirCount() {
        val goods = store.goods.maxByOrNull { related(it).size }!!
        val related = related(goods)
        val screen = open(goods.long("sno"))
        var shown: List<String> = emptyList()
        settle(80) { draw(screen.window.decorView); shown = texts(screen.window.decorView); related.first().str("name") in shown }
        assertTrue(shown.toString(), related.first().str("name") in shown)
        assertTrue(shown.toString(), String.format("전체 %,d개", related.size) in shown)
        assertFalse(shown.toString(), goods.str("name") in shown)
    }

    /**
     * The list's screen view (SEE_MORE) reaches the log server once, under its own screen name: the list sends it when
     * its first page is known. The detail's similar goods page, shown before its "more", logged its display once.
     */
    @Test
    fun theListsScreenViewIsLoggedOnce() {
        val goods = store.goods.maxByOrNull { related(it).size }!!
        val screen = open(goods.long("sno"))
        settle(80) { draw(screen.window.decorView); related(goods).first().str("name") in texts(screen.window.decorView) }
        // Leaving the screen flushes the stored events to the log server (again while the view has not arrived).
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(screen)
        val views = { ShadowLog.getLogsForTag("AppiumLogger").map { it.msg }.filter { "event=SEE_MORE " in it } }
        settle { views().takeIf { it.isNotEmpty() } ?: null.also { instrumentation.callActivityOnResume(screen); instrumentation.callActivityOnPause(screen) } }
        // One more flush, for a second view stored later.
        instrumentation.callActivityOnResume(screen)
        instrumentation.callActivityOnPause(screen)
        settle(20) { null }
        assertEquals(views().toString(), 1, views().size)
        assertTrue(views().toString(), " screen=SEE_MORE" in views().single())
        val displays = ShadowLog.getLogsForTag("AppiumLogger").map { it.msg }.filter { "event=VIEW_DISPLAY_RELATED_GOODS " in it }
        assertEquals(displays.toString(), 1, displays.size)
    }

    /** The header's today-delivery toggle. */
    private fun tapTodayToggle(screen: GoodsListActivity) {
        val toggle = roots(screen.window.decorView).flatMap { all(it) }
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theTodayToggleNarrowsTheListToFastDelivery() {
        val goods = store.goods.first { g -> related(g).let { r -> r.any { it.str("delivery_type") == "shak" } && r.any { it.str("delivery_type") == "standard" } } }
        val (fast, standard) = related(goods).partition { it.str("delivery_type") == "shak" }
        val screen = open(goods.long("sno"))
        var shown: List<String> = emptyList()
        settle(80) { draw(screen.window.decorView); shown = texts(screen.window.decorView); String.format("전체 %,d개", fast.size + standard.size) in shown }

        tapTodayToggle(screen)
        settle(80) { draw(screen.window.decorView); shown = texts(screen.window.decorView); String.format("전체 %,d개", fast.size) in shown }
        assertTrue(shown.toString(), String.format("전체 %,d개", fast.size) in shown && fast.first().str("name") in shown)
        assertTrue(shown.toString(), standard.none { it.str("name") in shown })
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
