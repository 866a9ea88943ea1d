package coupon2

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import action.ActionStyle
import app.params.GoodsCouponDownloadParams
import app.params.MarketCouponDownloadParams
import app.ui3.CouponBottomSheet
import com.garlatec.android.clickable
import com.garlatec.android.find
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.main.MainActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The goods coupon sheet (ActionStyle.COUPON) opened from the main screen the way the program's
 * dialog handler opens it, listing the coupons the backend offers for the goods (or the market).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CouponDownloadSheetTest {
    @Test
    fun couponSheetsListTheBackendsGoodsAndMarketCouponsAndAskSignedOutMembersToSignIn() {
        val main = startMainScreen()
        settle(3) { null }
        val sheet = openCouponSheet(main, "goods_coupon_download_param" to GoodsCouponDownloadParams(GOODS, emptySet(), null), "coupon")
        val offered = Regex("\"name\":\"([^\"]+)\"")
            .findAll(URL(System.getProperty("backend.url") + "/api/v2/goods/$GOODS/coupons/").readText())
            .map { it.groupValues[1] }.toList()
        assertTrue(offered.toString(), offered.isNotEmpty())
        val shown = texts(sheet.dialog!!.window!!.decorView)
        assertEquals(shown.toString(), offered.toSet(), offered.filter { name -> shown.any { name in it } }.toSet())

        // Signed out (the start's anonymous member), a tap on a coupon asks for sign-in and downloads nothing.
        val root = (sheet.dialog!!.window!!.decorView.let { find(it) })!!.semanticsOwner.unmergedRootSemanticsNode
        val row = clickable(root).first { texts(it).any { text -> "신규회원" in text } }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val sign = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("no sign-in screen")
        assertEquals("com.meltatec.intent.action.SIGN", sign.action)
        assertEquals("[]", Regex("\"coupons\":(\\[[^\\]]*\\])").find(
            URL(System.getProperty("backend.url") + "/api/v2/members/me/coupons/").readText())!!.groupValues[1])

        // A market's sheet lists the backend's sections for the market, each under its title.
        sheet.dismiss()
        val marketSheet = openCouponSheet(main, "market_coupon_download_param" to MarketCouponDownloadParams(MARKET, null, null, null), "market-coupon")
        val marketShown = texts(marketSheet.dialog!!.window!!.decorView)
        val sections = Regex("\"title\":\"([^\"]+)\"")
            .findAll(URL(System.getProperty("backend.url") + "/api/v2/markets/$MARKET/coupons/").readText()).map { it.groupValues[1] }.toList()
        assertEquals(listOf("마켓 쿠폰", "전체 쿠폰"), sections)
        assertTrue(marketShown.toString(), sections.all { it in marketShown } && "모노하우스 2,000원 할인" in marketShown)
    }

    /** A coupon request (a goods' or a market's parameters) handled as the program's dialog handler handles it. */
    private fun openCouponSheet(main: MainActivity, param: Pair<String, Any>, tag: String): CouponBottomSheet {
        // The goods detail's coupon button asks for ActionStyle.COUPON with the goods' download parameters.
        val sheet = openSheet<CouponBottomSheet>(main, sheetFactory(ActionStyle.COUPON) { CouponBottomSheet() }, ActionStyle.COUPON, mapOf(param), tag)
        // Drawing the sheet lays it out (Robolectric runs no traversal for the dialog's window).
        val decor = sheet.dialog!!.window!!.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/$tag-sheet.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return sheet
    }

    companion object {
        private const val GOODS = 50001L
        private const val MARKET = 1001L

        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
