package app.ui3

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.offer.tracking.DownloadState
import app.params.GoodsReportParams
import backend.int
import backend.long
import backend.objects
import backend.str
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.find
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.signInMember
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailTestBase
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The goods detail's buy-option sheet (ActionStyle.BUY_OPTION, app.ui3.OptionBottomSheetFragment): it lists the
 * backend's options of the goods; a picked option (colour, then size) becomes a chosen option, the cart
 * button puts it into the backend's cart, the buy button makes a signed-in member's checkout at the backend and
 * opens its page, and the price report link opens the report form for the goods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class BuyOptionSheetTest : GoodsDetailTestBase() {
    @Test
    fun thePurchaseButtonListsTheOptionsAndTheChosenOptionGoesIntoTheCart() {
        val (_, sheet) = chooseOption()
        val decor = sheet.dialog!!.window!!.decorView
        tap(sheet, "장바구니")

        val line = settle(60) { store.userStates().flatMap { it.cart }.firstOrNull { it.goodsSno == goods.long("sno") } }
        assertTrue(texts(decor).toString(), line != null)
        assertEquals(option.long("sno"), line!!.optionSno)
        assertEquals(1, line.count)
    }

    @Test
    fun theBuyButtonOpensTheMembersCheckout() {
        val member = store.members[0].long("sno")
        signInMember(member)
        val (screen, sheet) = chooseOption()
        tap(sheet, screen.getString(R.string.buy))

        // The backend's checkout of the chosen option, whose link the goods detail opens: through the link screen, the web screen on its page.
        val checkout = settle(60) { store.userState("m$member").checkouts.entries.firstOrNull() }
            ?: throw AssertionError(texts(sheet.dialog!!.window!!.decorView).toString())
        assertEquals(listOf(option.long("sno") to 1), checkout.value.objects("goods_options").map { it.long("sno") to it.int("ea") })
        val link = settle(60) { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
            ?: throw AssertionError("the checkout's link was not opened")
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link.setClassName(screen, DeepLinkActivity::class.java.name)).setup().get()
        val web = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link opened no screen")
        assertEquals("com.meltatec.intent.action.WEB", web.action)
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url")!!.endsWith("/web/checkout/${checkout.key}"))
    }

    /** The chosen option's plus button raises its quantity, and the cart gets that many. */
    @Test
    fun thePlusButtonRaisesTheQuantityThatGoesIntoTheCart() {
        fun inCart() = store.userStates().flatMap { it.cart }.filter { it.optionSno == option.long("sno") }.sumOf { it.count }
        val before = inCart()
        val (_, sheet) = chooseOption()
        // The stepper: the quantity "1", the plus button right beside it (the minus is off at 1).
        val nodes = all(sheetRoot(sheet))
        val plus = nodes.filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "1" } }.firstNotNullOf { one ->
            nodes.firstOrNull { n ->
                SemanticsActions.OnClick in n.config && n.boundsInRoot.left >= one.boundsInRoot.right &&
                    n.boundsInRoot.left - one.boundsInRoot.right < 60f && abs(n.boundsInRoot.center.y - one.boundsInRoot.center.y) < 4f
            }
        }
        plus.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(2, settle(20) { sheet.optionViewModel.totalQuantity.value.takeIf { it == 2 } })
        tap(sheet, "장바구니")
        assertEquals(before + 2, settle(60) { inCart().takeIf { it > before } })
    }

    /** The price row's coupons (app.offer.tracking.CouponDownloadViewModel): a member's unissued ones are downloaded, then applied. */
    @Test
    fun theCouponRowDownloadsTheChosenOptionsCouponsThenAppliesThem() {
        val member = store.members[0].long("sno")
        signInMember(member)
        val (_, sheet) = chooseOption()
        val decor = sheet.dialog!!.window!!.decorView
        assertTrue(texts(decor).toString(), settle(60) { texts(decor).takeIf { "최대 할인 쿠폰 받기" in it } } != null)
        val held = store.userState("m$member").downloadedCoupons.toSet()
        tap(sheet, "최대 할인 쿠폰 받기")

        // The backend holds more of the member's coupons; the row then shows them applied.
        assertTrue(settle(60) { store.userState("m$member").downloadedCoupons.takeIf { it.size > held.size } } != null)
        assertTrue(texts(decor).toString(), settle(60) { texts(decor).takeIf { t -> t.any { it.startsWith("최대 할인") && it != "최대 할인 쿠폰 받기" } } } != null)
    }

    /** Removing the last chosen option clears the row's coupons (none stay to show or to apply at checkout). */
    @Test
    fun removingTheChosenOptionClearsTheCouponRow() {
        signInMember(store.members[0].long("sno"))
        val viewModel = chooseOption().second.optionViewModel
        // The chosen option's coupons (to download, or held already when another test downloaded them).
        assertTrue(settle(60) { viewModel.priceState.priceInfo.value.takeIf { it is DownloadState.DownloadableState || it is DownloadState.IssuedState } } != null)
        viewModel.deleteChosenOption(viewModel.filterBarItems.value.single())
        assertEquals(DownloadState.NoneState, settle(20) { viewModel.priceState.priceInfo.value.takeIf { it == DownloadState.NoneState } })
    }

    /** Signed out, the row offers the download too, and the tap asks for sign-in first. */
    @Test
    fun theCouponRowAsksASignedOutUserToSignIn() {
        val (screen, sheet) = chooseOption()
        val decor = sheet.dialog!!.window!!.decorView
        assertTrue(texts(decor).toString(), settle(60) { texts(decor).takeIf { "최대 할인 쿠폰 받기" in it } } != null)
        tap(sheet, "최대 할인 쿠폰 받기")
        assertTrue(settle(40) { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action == "com.meltatec.intent.action.SIGN" } } != null)
    }

    @Test
    fun thePriceReportLinkOpensTheReportFormForTheGoods() {
        val (screen, sheet) = chooseOption()
        tap(sheet, "이상 판매가 제보하기")
        val form = settle(40) { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action == "com.meltatec.intent.action.GOODS_REPORT" } }
            ?: throw AssertionError("no report form")
        assertEquals(goods.long("sno"), form.getParcelableExtra("REQUEST", GoodsReportParams::class.java)!!.goodsSno)
    }

    private val goods get() = store.goods.first { it.getAsJsonArray("options")?.size() ?: 0 > 0 }
    private val option get() = goods.getAsJsonArray("options")[0].asJsonObject

    /** The goods detail's purchase button, then the option (colour, then size) picked on the sheet it opens. */
    private fun chooseOption(): Pair<GoodsDetailActivity, OptionBottomSheetFragment> {
        val (colour, size) = option.getAsJsonArray("option_names").map { it.asString }
        val controller = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        val screen = controller.get()
        settle(80) { goods.str("name")!! in texts(screen.window.decorView) }

        // The bottom bar's purchase button: its ComponentActionSkinInfo goes to the program's sheet factory.
        val purchase = settle(40) { node(screen.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == "구매하기버튼" } }
            ?: throw AssertionError(texts(screen.window.decorView).toString())
        purchase.config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = settle(60) { (screen.supportFragmentManager.findFragmentByTag("BUY_OPTION") as? OptionBottomSheetFragment)?.takeIf { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no buy-option sheet: " + screen.supportFragmentManager.fragments)
        val decor = sheet.dialog!!.window!!.decorView
        fun shows(text: String) = settle { find(decor)?.measureAndLayoutForTest(); texts(decor).takeIf { shown -> shown.any { text in it } } } != null

        assertTrue(texts(decor).toString(), shows(colour))
        clickText(sheetRoot(sheet), colour)
        assertTrue(texts(decor).toString(), shows(size))
        settle(6) { false }
        clickText(sheetRoot(sheet), size)

        // The option is chosen: the picker gives way to the chosen option with the cart and buy buttons.
        assertTrue(texts(decor).toString(), shows("장바구니"))
        return screen to sheet
    }

    private fun tap(sheet: OptionBottomSheetFragment, label: String) {
        val button = all(sheetRoot(sheet)).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        generateSequence(button) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
