package coupon2

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import app.params.GoodsCouponDownloadParams
import app.params.MarketCouponDownloadParams
import app.ui3.CouponBottomSheet
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

    /** The start: splash, then the main screen. */
    private fun startMainScreen(): MainActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val next = settle { shadowOf(splash).nextStartedActivity } ?: throw AssertionError("the splash started no screen")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle { null }
        return main
    }

    /** A coupon request (a goods' or a market's parameters) handled as the program's dialog handler handles it. */
    private fun openCouponSheet(main: MainActivity, param: Pair<String, Any>, tag: String): CouponBottomSheet {
        // The goods detail's coupon button asks for ActionStyle.COUPON with the goods' download
        // parameters; the program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet)
        // answers that style with CouponBottomSheet, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.COUPON) CouponBottomSheet().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(DialogEvent.ComponentActionSkinInfo(ActionStyle.COUPON,
                mapOf(param), tag = tag))
        }
        settle { null }
        val sheet = main.supportFragmentManager.findFragmentByTag(tag) as CouponBottomSheet
        assertTrue(sheet.dialog?.isShowing == true)
        // Drawing the sheet lays it out (Robolectric runs no traversal for the dialog's window).
        val decor = sheet.dialog!!.window!!.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/$tag-sheet.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return sheet
    }

    private fun find(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }

    private fun settle(done: () -> Intent?): Intent? {
        repeat(100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
        }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    companion object {
        private const val GOODS = 50001L
        private const val MARKET = 1001L

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer(BackendStore.load()).start(0)
        }
    }
}
