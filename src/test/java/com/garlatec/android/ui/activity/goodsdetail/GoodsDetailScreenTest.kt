package com.garlatec.android.ui.activity.goodsdetail

import affiliate.viewmodel.FloatingUiHost
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import app.ui3.ShareGoodsFragment
import backend.long
import backend.str
import com.garlatec.android.draw
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.tapAt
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

    /** The price row's share button opens the goods share sheet on the goods' web page. */
    @Test
    fun theShareButtonOpensTheGoodsShareSheet() {
        val sno = store.goods.first().long("sno")
        val controller = openGoodsDetail("shopapp://goods/$sno")
        val screen = controller.get()
        val viewModel = screen.controller?.viewModel ?: throw AssertionError("the screen was not set up")
        // The share needs the goods' detail loaded.
        settle(80) { viewModel.goodsDetail.value != null }
        val share = settle(40) {
            draw(screen.window.decorView)
            node(screen.window.decorView) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("공유하기") }
        } ?: throw AssertionError("no share button: " + texts(screen.window.decorView))
        generateSequence(share) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        val sheet = settle(60) {
            screen.supportFragmentManager.fragments.filterIsInstance<ShareGoodsFragment>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
        } ?: throw AssertionError("no share sheet: " + screen.supportFragmentManager.fragments)
        val url = sheet.requireArguments().getString("url").orEmpty()
        assertTrue(url, url.endsWith("/web/goods/$sno"))
        controller.pause().stop().destroy()
    }

    /** The affiliate floating button shows while its state shows it, also at the top where the scroll buttons are hidden. */
    @Test
    fun theAffiliateFloatingShowsWhileTheScrollButtonsAreHidden() {
        val controller = openGoodsDetail("shopapp://goods/${store.goods.first().long("sno")}")
        val screen = controller.get()
        val viewModel = screen.controller?.viewModel ?: throw AssertionError("the screen was not set up")
        settle(80) { viewModel.goodsDetail.value != null && viewModel.goodsShareState.affiliateGoodsDetailFlow.value != null }
        // The backend's members take part in no affiliate program: the floating title is set as its answer sets it.
        viewModel.goodsShareState.floatingBannerState.value = FloatingUiHost.AffiliateFloatingUi("공유하고 적립받기", true)
        val shown = settle(40) { draw(screen.window.decorView); "공유하고 적립받기" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), shown == true)
        controller.pause().stop().destroy()
    }

    /** The bottom bar's Buy button takes a tap where it is drawn (nothing lies over it): the buy-option sheet opens. */
    @Test
    fun aTapWhereTheBuyButtonIsDrawnOpensTheBuyOptionSheet() {
        val sno = store.goods.first { (it.getAsJsonArray("options")?.size() ?: 0) > 0 }.long("sno")
        val controller = openGoodsDetail("shopapp://goods/$sno")
        val screen = controller.get()
        val decor = screen.window.decorView
        val buy = settle(80) { draw(decor); node(decor) { it.config.getOrNull(SemanticsProperties.TestTag) == "구매하기버튼" } }
            ?: throw AssertionError("no Buy button: " + texts(decor))
        val at = buy.boundsInWindow.center
        tapAt(screen, at.x, at.y)
        val sheet = settle(60) { (screen.supportFragmentManager.findFragmentByTag("BUY_OPTION") as? DialogFragment)?.takeIf { it.dialog?.isShowing == true } }
        assertTrue("no buy-option sheet after a tap at $at: " + screen.supportFragmentManager.fragments, sheet != null)
        controller.pause().stop().destroy()
    }
}
