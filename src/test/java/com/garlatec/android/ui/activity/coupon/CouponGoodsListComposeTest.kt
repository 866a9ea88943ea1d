package com.garlatec.android.ui.activity.coupon

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import backend.long
import backend.longOrNull
import backend.str
import com.garlatec.android.clickTagged
import com.garlatec.android.R
import com.garlatec.android.draw
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.taggedNode
import com.garlatec.android.texts
import com.meltatec.feature.ably.data.api.CouponAPI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The goods a member's coupon applies to (COUPON_GOODS_LIST, CouponGoodsListComposeActivity, which nothing in the
 * program opens), opened by its manifest action with the coupon's coupon_sno: the coupon's name and its goods from
 * the backend; a category chip narrows the list to that category's goods. A coupon the member never downloaded keeps
 * the plain title (the backend has no issued coupon) and its goods still load, page after page (next_token).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CouponGoodsListComposeTest {
    @Test
    fun theCouponsGoodsAreListedAndACategoryChipNarrowsThem() {
        lookUpNioBufferClasses()
        val app = RuntimeEnvironment.getApplication()
        // A signed-in member downloads a market's coupon (it applies to that market's goods).
        signInMember(store.members.first().long("sno"))
        val coupon = store.coupons.first { it.longOrNull("market_sno") != null }
        val api = ((app as ComponentApplication).component() as AppComponent).apiProvider.get().createApi(CouponAPI::class.java)
        runBlocking { api.downloadCoupon(coupon.long("sno")) }

        val intent = Intent("com.meltatec.intent.action.COUPON_GOODS_LIST").setPackage(app.packageName).putExtra("coupon_sno", coupon.long("sno"))
        assertEquals(CouponGoodsListComposeActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(CouponGoodsListComposeActivity::class.java, intent).setup().get()

        val couponGoods = store.goods.filter { it.long("market_sno") == coupon.long("market_sno") }
        val names = couponGoods.map { it.str("name")!! }
        val others = store.goods.map { it.str("name")!! }.toSet() - names.toSet()
        settle(400) { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { t -> coupon.str("name") in t && names.all { it in t } } }
            ?: throw AssertionError("the coupon's name and goods $names are not shown: ${texts(screen.window.decorView)}")
        assertEquals(emptyList<String>(), texts(screen.window.decorView).filter { it in others })

        // The chip of one of the goods' categories: only that category's goods stay.
        val category = couponGoods.first().long("category_sno")
        val kept = couponGoods.filter { it.long("category_sno") == category }.map { it.str("name")!! }
        settle(400) { runCatching { taggedNode(screen, "CATEGORY_$category") }.getOrNull() }
        clickTagged(screen, "CATEGORY_$category")
        settle(400) { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { t -> kept.all { it in t } && names.none { it in t && it !in kept } } }
            ?: throw AssertionError("the chip of category $category did not narrow the list to $kept: ${texts(screen.window.decorView)}")
    }

    @Test
    fun aCouponNotDownloadedKeepsTheDefaultTitleAndItsGoodsLoadPageByPage() {
        lookUpNioBufferClasses()
        val app = RuntimeEnvironment.getApplication()
        // A platform coupon the (anonymous) member never downloaded: the backend has no issued coupon for it, the
        // title stays the plain one, and the goods (all the backend's, more than a page) still list.
        val coupon = store.coupons.first { it.longOrNull("market_sno") == null && it.get("goods_snos").isJsonNull }
        val intent = Intent("com.meltatec.intent.action.COUPON_GOODS_LIST").setPackage(app.packageName).putExtra("coupon_sno", coupon.long("sno"))
        val screen = Robolectric.buildActivity(CouponGoodsListComposeActivity::class.java, intent).setup().get()
        val names = store.goods.map { it.str("name")!! }.toSet()
        settle(400) { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { t -> t.any { it in names } } }
            ?: throw AssertionError("no goods listed: ${texts(screen.window.decorView)}")
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.coupon) in shown && coupon.str("name") !in shown)

        // Scrolling to the end of each page asks for the next one (next_token) until every goods was listed.
        val seen = LinkedHashSet<String>()
        settle(1200) {
            draw(screen.window.decorView)
            seen += texts(screen.window.decorView).filter { it in names }
            node(screen.window.decorView) { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(seen.size - 1) }
            seen.size == names.size
        } ?: throw AssertionError("${seen.size} of ${names.size} goods listed")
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
