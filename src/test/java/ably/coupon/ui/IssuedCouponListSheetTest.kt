/*
 * Builds issued coupons from the backend store's coupon records, opens the coupon list sheet with
 * them under "REQUEST" and checks that every name and discount text shows. Tapping the second
 * card's goods button must start an intent that resolves to ScreenActivity. That intent is then
 * replayed into a real ScreenActivity, whose drawn texts are polled until the coupon's goods
 * appear. The companion's store is set once before the class and supplies both the coupons and the
 * goods names.
 */
package ably.coupon.ui

import action.ActionStyle
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.screen.ScreenActivity
import com.meltatec.feature.ably.domain.dto.IssuedSimpleCoupon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A coupon list sheet (ActionStyle.Outline) with the member's issued coupons under "REQUEST": each
 * coupon opens its goods list (COUPON_GOODS_LIST), which the program routes to the component screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class IssuedCouponListSheetTest {
    @Test
    fun aCouponOfTheListOpensItsGoodsList() {
        val main = startMainScreen()
        settle(60) { false }
        // Only coupons with no market_sno are picked, and take(2) keeps at most two, so the later
        // size of 2 and index 1 need the store to hold at least two such coupons.
        val picked = store.coupons.filter { it.str("market_sno") == null }.take(2)
        // name and display_title are forced non-null with !!, so a picked record missing either
        // fails here; conditions may be null.
        val issued = ArrayList(picked.map { IssuedSimpleCoupon(it.long("sno"), it.str("name")!!, it.str("display_title")!!, it.str("conditions"), null) })
        val sheet = openSheet<CouponListBottomSheet>(main, sheetFactory(ActionStyle.Outline) { CouponListBottomSheet() }, ActionStyle.Outline, mapOf("REQUEST" to issued), "coupon-list")
        val shown = texts(sheetRoot(sheet))
        (listOf("쿠폰") + issued.flatMap { listOf(it.couponName, it.discountText) }).forEach { assertTrue("$it in $shown", it in shown) }

        // The second card's "적용상품" (only that column takes clicks): the program's COUPON_GOODS_LIST request
        // resolves to the component screen.
        val goodsButtons = all(sheetRoot(sheet)).filter { n -> "적용상품" in texts(n) && n.config.contains(SemanticsActions.OnClick) }
        assertEquals(2, goodsButtons.size)
        // Index 1 is the second card, so the screen checked below must carry issued[1]'s coupon
        // name.
        goodsButtons[1].config[SemanticsActions.OnClick].action!!.invoke()
        val app = RuntimeEnvironment.getApplication()
        val opened = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the coupon opened nothing")
        assertEquals(opened.toString(), ScreenActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)

        // The coupon's goods list under the coupon's name.
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, Intent(opened).setClassName(app, ScreenActivity::class.java.name)).setup().get()
        val names = store.goods.map { it.str("name")!! }.toSet()
        // Each pass redraws the decor view and rereads its texts. The block yields them only once
        // at least two store goods names and the coupon's name are all present, and yields null
        // otherwise.
        val list = settle { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { t -> t.count { it in names } >= 2 && issued[1].couponName in t } }
            ?: throw AssertionError("no goods list of the coupon: ${texts(screen.window.decorView)}")
        assertTrue(list.toString(), list.count { it in names } >= 2)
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
