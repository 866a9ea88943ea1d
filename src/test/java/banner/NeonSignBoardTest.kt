/*
 * Picks the second coupon that has no market, expects a neon sign board titled with that coupon's
 * name and the text "진행 중", and checks that a tap starts the coupon goods list screen for that
 * coupon.
 */
package banner

import androidx.compose.ui.semantics.SemanticsProperties
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.openFromTodayPage
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The today page's neon sign boards (NEON_SIGN_BOARD): a board shows its title, and a tap opens its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class NeonSignBoardTest {
    @Test
    fun aBoardShowsItsTitleAndOpensItsLink() {
        // Indexing [1] throws if fewer than two such coupons exist.
        val coupon = store.coupons.filter { it.str("market_sno") == null }[1]
        val title = "${coupon.str("name")} 진행 중"
        val link = openFromTodayPage("neon sign board", null) { it == listOf(title) }
        // The link names the component screen and passes the coupon sno as a query parameter.
        assertEquals("shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${coupon.long("sno")}", link)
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
