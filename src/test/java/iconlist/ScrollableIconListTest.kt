/*
 * Checks, on a Robolectric-rendered main screen, that tapping the most-favorited market's icon
 * inside the node tagged "scrollable_icon_list" starts something whose data string is that
 * market's shopapp link. The companion starts the backend once per class, and the test reads that
 * store to pick the market. It scrolls the today page until the tagged node appears, then taps
 * nodes that match isIcon.
 */
package iconlist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapUntilStarted
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The today page's scrollable icon list (SCROLLABLE_ICON_LIST): it shows its icons' names, and a tapped icon opens its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ScrollableIconListTest {
    @Test
    fun anIconOpensItsMarket() {
        // long() falls back to 0L, so a market without favorites_count ranks as 0. `!!` fails the
        // test when the store has no markets.
        val market = store.markets.maxByOrNull { it.long("favorites_count") }!!
        val main = startMainScreen()
        val page = todayPage(main)
        // This is a function rather than a value, so each call searches the current semantics
        // trees. It gives null while no node carries the tag.
        fun iconList() = roots(page).flatMap { all(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "scrollable_icon_list" }
        val list = scrollUntil(main, page) { iconList() } ?: throw AssertionError("no scrollable icon list: " + texts(page))
        // Only an icon inside the list counts (the same market also stands in other components of the page).
        fun isIcon(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
            market.str("name") in texts(node) && iconList()?.let { all(it).any { inner -> inner.id == node.id } } == true
        // tapUntilStarted is given isIcon as its predicate. Null means no tap started anything,
        // and the failure then shows the list's texts.
        val link = tapUntilStarted(main, page, ::isIcon) ?: throw AssertionError("the icon opened nothing: " + texts(list))
        assertEquals("shopapp://markets/${market.long("sno")}", link.dataString)
    }

    companion object {
        /**
         * This is set once in backend() before any test runs. Reading it before that would throw,
         * because it is lateinit.
         */
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
