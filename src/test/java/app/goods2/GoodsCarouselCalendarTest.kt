package app.goods2

import com.garlatec.android.openFromTodayPage
import com.garlatec.android.startBackend
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The today page's time-sale calendar (GOODS_CAROUSEL_CALENDAR), as the backend serves it: under its title, a goods
 * page whose sale ends tonight offers the open notification ("알림 받기"), and a tapped page opens its goods.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsCarouselCalendarTest {
    @Test
    fun aGoodsPageOffersTheNotificationAndOpensItsGoods() {
        val link = openFromTodayPage("time-sale calendar page", "타임세일 캘린더") { "알림 받기" in it && it.size > 1 }
        assertTrue(link, link!!.startsWith("shopapp://goods/"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
