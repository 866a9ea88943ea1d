package com.garlatec.android.ui.activity

import app.goods.ranking.GoodsRankingFragment
import backend.BackendStore
import backend.str
import com.garlatec.android.R
import com.garlatec.android.clickTagged
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The ranking screen, started by its manifest entry (nothing in the program opens it: the program's ranking links open
 * the main screen's ranking tab): the ranking tab page with its back button, the backend's ranked goods; back closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RankingActivityTest {
    @Test
    fun theScreenListsTheBackendsRankedGoodsAndBackClosesIt() {
        lookUpNioBufferClasses()
        val screen = openByManifestEntry(RankingActivity::class.java)
        val names = store.goods.map { it.str("name")!! }.toSet()
        val shown = settle {
            draw(screen.window.decorView)
            val page = fragments(screen.supportFragmentManager).firstOrNull { it is GoodsRankingFragment }?.view
            page?.let { texts(it) }?.filter { it in names }?.takeIf { it.size >= 2 }
        }
        assertNotNull("the ranking page lists no goods of the backend: " + texts(screen.window.decorView), shown)
        val titles = listOf(R.string.ranking, R.string.goods, R.string.market).map { screen.getString(it) }
        val screenTexts = texts(screen.window.decorView)
        assertTrue(screenTexts.toString(), screenTexts.containsAll(titles))

        // The back button (its tag; shown because the screen asks its page for one) closes the screen.
        clickTagged(screen, "뒤로가기 버튼")
        assertTrue(screen.isFinishing)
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
