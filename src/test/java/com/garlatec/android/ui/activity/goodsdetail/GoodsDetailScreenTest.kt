package com.garlatec.android.ui.activity.goodsdetail

import backend.long
import backend.str
import com.garlatec.android.settle
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The goods detail job: a goods link opens the goods detail screen, which shows that goods from the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailScreenTest : GoodsDetailTestBase() {
    @Test
    fun aGoodsLinkShowsTheGoodsNameMarketAndPrice() {
        val goods = store.goods.first { it.long("original_price") > it.long("price") }
        val opened = openGoodsLink("shopapp://goods/${goods.long("sno")}")
        // The link names its screen by action; the manifest resolves it.
        val screenName = opened.component?.className
            ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(opened, 0)?.activityInfo?.name
        assertEquals(opened.toString(), GoodsDetailActivity::class.java.name, screenName)

        // The screen loads the goods (basic and detail) from the backend and draws its information header.
        val controller = Robolectric.buildActivity(GoodsDetailActivity::class.java, opened).setup()
        val screen = controller.get()
        val name = goods.str("name")!!
        var shown: List<String> = emptyList()
        settle(80) { shown = texts(screen.window.decorView); name in shown }
        assertTrue(shown.toString() + " finishing=" + screen.isFinishing, name in shown)
        assertTrue(shown.toString(), "%,d원".format(goods.long("price")) in shown)
        assertTrue(shown.toString(), "${goods.long("discount_rate")}%" in shown)
        assertTrue(!screen.isFinishing)
        controller.pause().stop().destroy()
    }
}
