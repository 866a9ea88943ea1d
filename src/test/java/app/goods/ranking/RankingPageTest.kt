package app.goods.ranking

import androidx.viewpager.widget.ViewPager
import backend.BackendStore
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.views
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rankings job from the start: the home tab's ranking page lists the backend's goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RankingPageTest {
    @Test
    fun theHomeTabsRankingPageListsTheBackendsGoods() {
        val main = startMainScreen()
        settle { null }

        // The user swipes the home tab's pages to the ranking page.
        val pager = views(main.window.decorView).filterIsInstance<ViewPager>()
            .firstOrNull { pager -> (0 until (pager.adapter?.count ?: 0)).any { pager.adapter?.getPageTitle(it)?.toString()?.contains("랭킹") == true } }
            ?: throw AssertionError("the home tab has no ranking page")
        val page = (0 until pager.adapter!!.count).first { pager.adapter?.getPageTitle(it)?.toString()?.contains("랭킹") == true }
        pager.currentItem = page
        val names = store.goods.map { it.get("name").asString }.toSet()
        var texts = emptyList<String>()
        for (frame in 1..10) {
            settle { null }
            draw(main.window.decorView)
            val ranking = fragments(main.supportFragmentManager).firstOrNull { it is GoodsRankingFragment }?.view
                ?: throw AssertionError("the ranking page shows no ranking screen")
            texts = texts(ranking)
            if (texts.count { it in names } >= 2) break
        }
        val shown = texts.filter { it in names }
        assertTrue(texts.toString(), shown.size >= 2)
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
