package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import backend.BackendStore
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The home tab's goods list from the start: its first page shows the backend's first goods, and
 * scrolling to the end of the list asks for the next page, whose goods then show too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class HomeGoodsPagingTest {
    @Test
    fun scrollingToTheEndLoadsTheNextPageOfGoods() {
        ShadowChoreographer.setPaused(true)
        val main = startMainScreen()
        val page = todayPage(main)

        // The backend's goods of the home screen (screens/TODAY), page by page.
        val first = goodsNames(null)
        // (goods that the first page shows elsewhere, as in its new-goods section, don't count)
        val second = goodsNames("10") - goodsNames(null, wholePage = true).toSet()
        assertTrue("the backend serves no second page", second.isNotEmpty())
        scrollUntil(main, page) { texts(page).takeIf { t -> t.any { it in first } } }
            ?: throw AssertionError("the home tab shows none of ${first.take(3)}: " + texts(page))
        assertTrue(texts(page).toString(), texts(page).none { it in second })

        val rows = { list(page)?.config?.get(SemanticsProperties.CollectionInfo)?.rowCount ?: 0 }
        val before = rows()

        // Scroll the list to its end until the next page's goods show.
        settle(200) {
            draw(main.window.decorView)
            list(page)?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(it.config[SemanticsProperties.CollectionInfo].rowCount - 1) }
            texts(page).takeIf { t -> t.any { it in second } }
        } ?: throw AssertionError("no goods of the next page show after scrolling: " + texts(page))
        // The next page was added to the list, not put in the first one's place.
        assertTrue("rows $before -> ${rows()}", rows() > before)
    }

    /** The list of [page] (the node that scrolls vertically; the tabs' pager around it scrolls sideways). */
    private fun list(page: android.view.View): SemanticsNode? =
        roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }

    /** The goods names of the home screen's goods list page starting at [token] (or of the [wholePage]). */
    private fun goodsNames(token: String?, wholePage: Boolean = false): List<String> {
        val body = URL(System.getProperty("backend.url") + "/api/v2/screens/TODAY/" + (token?.let { "?next_token=$it" } ?: "")).readText()
        val goodsList = if (wholePage) body else body.substringAfter("\"TWO_COL_GOODS_LIST\"")
        return Regex("\"name\":\"([^\"]+)\"").findAll(goodsList).map { it.groupValues[1] }
            .filter { n -> store.goods.any { it.get("name").asString == n } }.distinct().toList()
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
