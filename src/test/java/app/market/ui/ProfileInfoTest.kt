package app.market.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.int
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

/**
 * The today page's brand profile (PROFILE_INFO): the most favoured brand's name and official market, and the official
 * markets of its style as links; a link opens its market.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ProfileInfoTest {
    @Test
    fun theBrandProfileShowsItsOfficialMarketsAndALinkOpensOne() {
        val brand = store.markets.maxBy { it.int("favorites_count") }
        val official = store.markets.first { it.str("hash_tag") == brand.str("hash_tag") }
        val main = startMainScreen()
        val page = todayPage(main)
        fun isLink(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
            texts(node) == listOf("공식 ${official.str("name")} 마켓 바로가기")
        scrollUntil(main, page) { if ("${brand.str("name")} 모아보기" in texts(page)) nodes(page).firstOrNull(::isLink) else null }
            ?: throw AssertionError("no brand profile: " + texts(page))

        val link = tapUntilStarted(main, page, ::isLink) ?: throw AssertionError("the link opened nothing")
        assertEquals("shopapp://markets/${official.long("sno")}", link.dataString)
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
