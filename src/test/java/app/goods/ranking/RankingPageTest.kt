package app.goods.ranking

import backend.BackendStore
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.settle
import com.garlatec.android.showHomePage
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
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
        showHomePage(main) { "랭킹" in it }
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
