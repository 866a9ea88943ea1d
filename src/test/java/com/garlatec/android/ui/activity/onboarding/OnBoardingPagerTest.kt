package com.garlatec.android.ui.activity.onboarding

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import backend.BackendStore
import backend.OnboardingRoutes
import backend.long
import backend.str
import com.garlatec.android.R
import com.garlatec.android.clickTagged
import com.garlatec.android.draw
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.tapText
import com.garlatec.android.tapTextUntil
import com.garlatec.android.texts
import directonboarding.DirectOnBoardingFirstFragment
import fragment.StyleOnBoardingFirstFragment
import fragment.StyleOnBoardingSecondFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The style and direct onboardings (StyleOnBoardingActivity, DirectOnBoardingActivity), opened by their manifest entries
 * (nothing in the program starts them): injected, each shows its pager on the first page its view model names, and back
 * there leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingPagerTest {

    private fun firstPageThenBackLeaves(screen: FragmentActivity, firstPage: Class<*>) {
        assertNotNull(settle(400) { screen.supportFragmentManager.fragments.any { firstPage.isInstance(it) && it.isResumed } })
        screen.onBackPressed()
        assertNotNull(settle { screen.isFinishing })
    }

    @Test
    fun theStyleOnBoardingShowsItsFirstPageAndBackLeaves() {
        val screen = openByManifestEntry(StyleOnBoardingActivity::class.java)
        assertEquals(0, screen.viewBinding().viewPager.currentItem)
        firstPageThenBackLeaves(screen, StyleOnBoardingFirstFragment::class.java)
    }

    @Test
    fun theDirectOnBoardingShowsItsFirstPageAndBackLeaves() {
        val screen = openByManifestEntry(DirectOnBoardingActivity::class.java)
        assertEquals(0, screen.binding.pager.currentItem)
        firstPageThenBackLeaves(screen, DirectOnBoardingFirstFragment::class.java)
    }

    /**
     * The style onboarding's job: the backend's styles picked on the first page, "next" shows each picked style with its
     * markets on the second; a tapped market becomes a favourite at the backend; "done" finishes with RESULT_OK.
     */
    @Test
    fun pickedStylesShowTheirMarketsATappedOneIsFavouredAndDoneFinishes() {
        val screen = openByManifestEntry(StyleOnBoardingActivity::class.java)
        val root = screen.window.decorView
        val styles = OnboardingRoutes.styles(store).take(2)
        val marketsOf = { style: com.google.gson.JsonObject ->
            store.markets.filter { it.getAsJsonObject("market_type").long("sno") == style.long("sno") }
        }
        assertNotNull(settle(400) { draw(root); texts(root).containsAll(styles.map { it.str("name") }) })
        styles.forEach { tapText(root, it.str("name")!!) }
        assertNotNull(tapTextUntil(root, screen.getString(R.string.next)) { screen.viewBinding().viewPager.currentItem == 1 })

        val page = { screen.supportFragmentManager.fragments.firstOrNull { it is StyleOnBoardingSecondFragment }?.view }
        val expected = styles.flatMap { style -> listOf(style.str("name")) + marketsOf(style).map { it.str("name") } } +
            screen.getString(R.string.complete)
        assertEquals(expected, settle(400) { page()?.let { texts(it) }?.takeIf { it == expected } } ?: page()?.let { texts(it) })

        val market = marketsOf(styles[0]).first()
        tapText(page()!!, market.str("name")!!)
        assertNotNull(settle(400) { synchronized(store) { store.userStates().any { market.long("sno") in it.favoriteMarkets } } })

        tapText(page()!!, screen.getString(R.string.complete))
        assertNotNull(settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /**
     * The direct onboarding's job: a category picked on the first page, "next" shows the styles of its goods' markets, its
     * price range and the count of its goods; a picked style and a lowered highest price narrow the count; "done" sends the
     * picks to the backend as the client's taste and finishes with RESULT_OK. In the data, 아우터 (sno 1) has 7 goods
     * from 18,200 to 43,200 won (a range of 10,000 to 50,000 in steps of 10,000), 러블리's (style sno 2) at 37,500 and 43,200.
     */
    @Test
    fun aPickedCategoryStyleAndPriceNarrowTheCountAndDoneSendsThemAsTheTaste() {
        val screen = openByManifestEntry(DirectOnBoardingActivity::class.java)
        val root = screen.window.decorView
        val count = { n: Int -> screen.getString(R.string.goods_count_format, n.toString()) }
        val price = { won: String -> screen.getString(R.string.price_format, won) }
        assertNotNull(settle(400) { draw(root); "아우터" in texts(root) })
        tapText(root, "아우터")
        assertNotNull(tapTextUntil(root, screen.getString(R.string.next)) { screen.binding.pager.currentItem == 1 })
        assertNotNull(settle(400) {
            draw(root)
            texts(root).containsAll(listOf("심플베이직", "러블리", "스트릿", "캠퍼스", price("10,000"), price("50,000"), count(7)))
        })

        tapText(root, "러블리")
        assertNotNull(settle(400) { draw(root); count(2) in texts(root) })
        clickTagged(screen, "max_price_down")
        assertNotNull(settle(400) { draw(root); texts(root).containsAll(listOf(price("40,000"), count(1))) })

        tapText(root, screen.getString(R.string.complete))
        assertNotNull(settle(400) { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val taste = synchronized(store) { store.userStates().mapNotNull { it.directTaste }.single() }
        assertEquals(listOf(1L), taste.getAsJsonArray("category_snos").map { it.asLong })
        assertEquals(listOf(2L), taste.getAsJsonArray("style_snos").map { it.asLong })
        assertEquals(10_000 to 40_000, taste.get("min_price").asInt to taste.get("max_price").asInt)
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
