package banner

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
import com.garlatec.android.settle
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

/** The today page's neon sign boards (NEON_SIGN_BOARD): a board shows its title, and a tap opens its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class NeonSignBoardTest {
    @Test
    fun aBoardShowsItsTitleAndOpensItsLink() {
        val coupon = store.coupons.filter { it.str("market_sno") == null }[1]
        val title = "${coupon.str("name")} 진행 중"
        val main = startMainScreen()
        val page = todayPage(main)
        fun isBoard(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node) == listOf(title)
        val board = scrollUntil(main, page) { nodes(page).firstOrNull(::isBoard) } ?: throw AssertionError("no neon sign board: " + texts(page))

        // The board's current node is tapped (the page may lay its list out anew while it loads).
        board.config[SemanticsActions.OnClick].action!!.invoke()
        val link = tapUntilStarted(main, page, ::isBoard) ?: throw AssertionError("the board opened nothing")
        assertEquals("shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${coupon.long("sno")}", link.dataString)
    }

    private fun nodes(view: android.view.View): List<SemanticsNode> = roots(view).flatMap { all(it) }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
