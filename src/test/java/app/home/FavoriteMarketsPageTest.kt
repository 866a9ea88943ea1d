package app.home

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import app.market.ui.favourAMarket
import backend.BackendStore
import com.garlatec.android.fragments
import com.garlatec.android.innermostNode
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.scrollUntil
import com.garlatec.android.texts
import com.garlatec.android.views
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Favourite markets from the start: a market made a favourite on the home tab's market page shows on the like tab's favourite-markets page, with its goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FavoriteMarketsPageTest {
    @Test
    fun aFavouredMarketShowsOnTheLikeTabsMarketPage() {
        ShadowChoreographer.setPaused(true)
        val main = startMainScreen()
        val root = main.window.decorView

        val market = favourAMarket(root, store)
        val name = market.name
        val names = store.markets.map { it.get("name").asString }

        // The like tab ("찜" in the bottom bar), then its favourite-markets page.
        click(main, "찜")
        click(main, main.getString(com.garlatec.android.R.string.like_market_tab))
        val page = settle { fragments(main.supportFragmentManager).firstOrNull { it is HomeFragment && it.view != null }?.view?.takeIf { v -> name in texts(v) } }
            ?: throw AssertionError("the favourite-markets page does not show $name: " + texts(root))
        // Only the favourite shows there, with its count of new goods.
        assertTrue(texts(page).toString(), "+1" in texts(page) && names.filter { it != name }.none { it in texts(page) })
        // Under it, the favourite's goods (the page's goods list).
        val goods = store.goods.filter { it.get("market_sno").asLong == market.sno }.map { it.get("name").asString }
        scrollUntil(main, page) { texts(page).takeIf { t -> goods.any { it in t } } } ?: throw AssertionError("the page shows none of $name's goods: " + texts(page))
    }

    /** Clicks the view or Compose node showing [text] (the nearest clickable one around it). */
    private fun click(activity: android.app.Activity, text: String) {
        val root = activity.window.decorView
        val done = settle {
            val view = views(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text && it.isShown }
            if (view != null) {
                generateSequence(view) { it.parent as? View }.first { it.isClickable || it.parent !is View }.performClick()
                true
            } else innermostNode(root) { SemanticsActions.OnClick in it.config && text in texts(it) }?.let {
                it.config[SemanticsActions.OnClick].action!!.invoke()
                true
            }
        }
        if (done == null) throw AssertionError("nothing shows '$text': " + texts(root))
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
