package app.market.ui

import backend.BackendStore
import backend.int
import backend.long
import backend.str
import com.garlatec.android.openFromTodayPage
import com.garlatec.android.startBackend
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
        val link = openFromTodayPage("brand profile link", "${brand.str("name")} 모아보기") {
            it == listOf("공식 ${official.str("name")} 마켓 바로가기")
        }
        assertEquals("shopapp://markets/${official.long("sno")}", link)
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
