package app.ui3

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.screen.ScreenActivity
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
 * The sorting sheet (ActionStyle.SORTING_FILTER) as the program opens it: a component screen's sorting header (the
 * SORTING_GOODS_LIST component of a coupon's goods list) opens it with the list's sort orders, and the order tapped
 * there goes back to the screen under the list's query key, which reloads its goods in that order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SortingSheetTest {
    @Test
    fun theSortingHeaderOpensTheSheetAndTheTappedOrderReordersTheList() {
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val coupon = store.coupons.first { it.str("market_sno") == null }
        val intent = Intent("com.meltatec.intent.action.SCREEN").setClassName(app, ScreenActivity::class.java.name)
            .putExtra("screen_name", "COUPON_GOODS_LIST").putExtra("coupon_sno", coupon.long("sno").toString())
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        val price = store.goods.associate { it.str("name") to it.long("price") }
        fun shownPrices() = texts(root).mapNotNull { price[it] }
        settle { draw(root); texts(root).takeIf { "인기순" in it && shownPrices().size >= 4 } } ?: throw AssertionError(texts(root).toString())
        tapText(root, "인기순")

        val sheet = settle { screen.supportFragmentManager.fragments.filterIsInstance<SortingFragment>().firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no sorting sheet")
        val decor = sheet.dialog!!.window!!.decorView
        settle { draw(decor); texts(decor).takeIf { "낮은 가격순" in it && "최신순" in it } } ?: throw AssertionError(texts(decor).toString())
        clickable(sheetRoot(sheet)).first { "낮은 가격순" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()

        // The header names the order, and the coupon's goods (those it names, else all: it is the platform's) come
        // cheapest first.
        val snos = coupon.get("goods_snos")?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asLong }
        val cheapest = store.goods.filter { snos == null || it.long("sno") in snos }.minOf { it.long("price") }
        val shown = settle { draw(root); shownPrices().takeIf { "낮은 가격순" in texts(root) && it.size >= 4 && it == it.sorted() } }
        assertTrue(texts(root).toString(), shown != null && shown.first() == cheapest)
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
