package app.ui.actions2

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.screen.ScreenActivity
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
 * The store rows of the market ranking screen, opened by its screens link: the small market badges
 * (MARKET_SMALL_BADGE_LIST) and the brands (STORE_LIST items BRAND_WITH_IMAGE / BRAND); a tap opens the store's link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class StoreListRowsTest {
    @Test
    fun theSmallMarketBadgesStandTwoToAColumnAndATapOpensTheStore() {
        val screen = openMarketRankingScreen()
        // Each badge is tagged with its store link; the badges stand in columns of two (the body's row count).
        // (The badge row above tags its badges the same way; its badges show a coupon line too.)
        val badges = settle { draw(screen.window.decorView); badges(screen).filter { texts(it).size == 1 }.takeIf { it.size >= 3 } }
            ?: throw AssertionError("no market badges: ${badges(screen).map { it.config[SemanticsProperties.TestTag] }} ${texts(screen.window.decorView)}")
        val first = store.markets[0]
        val tag = { m: com.google.gson.JsonObject -> "store/${m.long("sno")}/?name=${Uri.encode(m.str("name"))}" }
        val left = { t: String -> badges.first { it.config[SemanticsProperties.TestTag] == t }.boundsInRoot.left }
        assertEquals(left(tag(store.markets[0])), left(tag(store.markets[1])))
        assertTrue(left(tag(store.markets[2])) > left(tag(store.markets[0])))
        assertEquals(listOf(first.str("name")), texts(badges.first { it.config[SemanticsProperties.TestTag] == tag(first) }))

        clickText(badges.first { it.config[SemanticsProperties.TestTag] == tag(first) }, first.str("name")!!)
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the badge tap opened nothing")
        assertEquals(next.toString(), "shopapp://markets/${first.long("sno")}", next.dataString)
    }

    @Test
    fun thePopularGoodsStandTwoAndThreeToARow() {
        val screen = openMarketRankingScreen()
        // The popular goods' cards under "마켓 인기 상품": the first rows two cards side by side, then a row of three
        // (no other list on the screen puts three goods in a row). Scrolled down item by item until both are seen.
        val all = store.goods.map { it.str("name")!! }.toSet()
        var twoInARow = false
        var threeInARow = false
        var index = 0
        var seen = ""
        settle(400) {
            draw(screen.window.decorView)
            val t = texts(screen.window.decorView)
            val names = roots(screen.window.decorView).flatMap { all(it) }
                .mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.firstOrNull { it in all }?.let { it to n.boundsInRoot } }
            val bounds = names.reversed().toMap()
            val first = t.drop(t.indexOf("마켓 인기 상품") + 1).filter { it in all }.take(2)
            if ("마켓 인기 상품" in t && first.size == 2) {
                val (a, b) = first.map { bounds.getValue(it) }
                seen = "$first $a $b"
                val row = names.filter { kotlin.math.abs(it.second.top - a.top) < 8f }.map { it.first }.distinct()
                twoInARow = twoInARow || (kotlin.math.abs(a.top - b.top) < 8f && b.left > a.left + 100f && row.size == 2)
            }
            threeInARow = threeInARow || names.groupBy { (it.second.top / 8).toInt() }.values.any { row -> row.map { it.first }.distinct().size == 3 }
            if (!(twoInARow && threeInARow))
                list(screen.window.decorView)?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(minOf(index++ / 4, it.config[SemanticsProperties.CollectionInfo].rowCount - 1)) }
            true.takeIf { twoInARow && threeInARow }
        } ?: throw AssertionError("two in a row: $twoInARow ($seen), three in a row: $threeInARow")
    }

    @Test
    fun theShortBannerShowsTheFirstCouponAndATapOpensItsGoods() {
        val screen = openMarketRankingScreen()
        // The rolling short banner's first page: the platform's first coupon; a tap opens that coupon's goods list.
        val coupon = store.coupons.first { it.str("market_sno") == null }
        val name = coupon.str("name")!!
        settle { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { name in it } }
            ?: throw AssertionError("no short banner: ${texts(screen.window.decorView)}")
        clickText(roots(screen.window.decorView).first { name in texts(it) }, name)
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the banner tap opened nothing")
        assertEquals(next.toString(), "shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${coupon.long("sno")}", next.dataString)
    }

    @Test
    fun theMarketBadgeRowShowsEachMarketsCouponAndATapOpensTheStore() {
        val screen = openMarketRankingScreen()
        val first = store.markets[0]
        val coupon = store.coupons.first { it.long("market_sno") == first.long("sno") }.str("display_title")!!
        // The badge row's first badge (tagged with its store link, as the small badges are) shows the market's name and coupon.
        val badge = settle {
            draw(screen.window.decorView)
            badges(screen).firstOrNull { coupon in texts(it) }
        } ?: throw AssertionError("no market badge with its coupon: ${texts(screen.window.decorView)}")
        assertEquals(listOf(first.str("name"), coupon), texts(badge))
        clickText(badge, first.str("name")!!)
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the badge tap opened nothing")
        assertEquals(next.toString(), "shopapp://markets/${first.long("sno")}", next.dataString)
    }

    @Test
    fun theMarketRankingScreenListsTheBrandsAndABrandTapOpensItsLink() {
        val screen = openMarketRankingScreen()
        // The first two brands come as image cards (with their description), the others as rows.
        val card = store.markets[0]
        val row = store.markets[2]
        val brand = row.str("sub_name")!!

        // Scroll the screen's list down, item by item, to the brand rows (after the market ranking).
        var seen = emptyList<String>()
        var index = 0
        settle(400) {
            draw(screen.window.decorView)
            seen = texts(screen.window.decorView)
            if (brand !in seen) list(screen.window.decorView)?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(minOf(index++ / 4, it.config[SemanticsProperties.CollectionInfo].rowCount - 1)) }
            seen.takeIf { brand in it && card.str("sub_name") in it }
        } ?: throw AssertionError("no brand rows on the market ranking screen: $seen")
        assertTrue(seen.toString(), "공식 브랜드" in seen)
        // A card's name stands over its description; a row's over the "brand collection" line.
        assertEquals(seen.toString(), card.str("hash_tag"), seen[seen.indexOf(card.str("sub_name")) + 1])
        assertEquals(seen.toString(), "브랜드 모아보기", seen[seen.indexOf(brand) + 1])

        // A tap on a brand, row or card, opens its link (the brand's market page).
        for (market in listOf(row, card)) {
            val name = market.str("sub_name")!!
            clickText(roots(screen.window.decorView).first { r -> name in texts(r) }, name)
            val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the tap on $name opened nothing")
            assertEquals(next.toString(), "shopapp://markets/${market.long("sno")}", next.dataString)
        }
    }

    /** The market ranking component screen, opened as its screens link opens it. */
    private fun openMarketRankingScreen(): ScreenActivity {
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://screens?screen_name=MARKET_RANKING"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val opened = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link opened no screen")
        return Robolectric.buildActivity(ScreenActivity::class.java, Intent(opened).setClassName(app, ScreenActivity::class.java.name)).setup().get()
    }

    /** The nodes tagged with a store link (the small market badges). */
    private fun badges(screen: ScreenActivity): List<SemanticsNode> =
        roots(screen.window.decorView).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("store/") == true }

    /** The screen's list (the node that scrolls vertically). */
    private fun list(view: android.view.View): SemanticsNode? =
        roots(view).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
