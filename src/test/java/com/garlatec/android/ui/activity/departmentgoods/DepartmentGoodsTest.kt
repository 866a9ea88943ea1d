package com.garlatec.android.ui.activity.departmentgoods

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.google.gson.JsonObject
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The department goods list, which nothing in the program opens, started by its manifest entry for a market type and a
 * category: it lists the backend's goods of that type's markets in that category, and a sort handed back to it reloads
 * the list in that order.
 */
@RunWith(RobolectricTestRunner::class)
class DepartmentGoodsTest {
    @Test
    fun theListShowsTheBackendsGoodsOfTheTypeAndCategory() {
        val screen = open()
        val expected = goods().sortedWith(compareByDescending<JsonObject> { it.long("sell_count") + 2 * it.long("likes_count") }.thenBy { it.long("sno") })
        assertNotNull(settle { shownGoods(screen).takeIf { it == expected.map { g -> g.str("name") } } })
    }

    @Test
    fun aPickedSortReloadsTheListInItsOrder() {
        val screen = open()
        val expected = goods().sortedByDescending { it.long("price") }.map { it.str("name") }
        assertNotNull(settle { shownGoods(screen).size == expected.size })
        screen.supportFragmentManager.setFragmentResult("__REQUEST_KEY", bundleOf("SortFilterViewModelDelegator_REQUEST_KEY" to "price_high"))
        assertNotNull(settle { shownGoods(screen).takeIf { it == expected } })
    }

    private fun open(): FragmentActivity = openByManifestEntry(DepartmentGoodsActivity::class.java) {
        putExtra("market_type_sno", DepartmentGoodsTest.type.long("sno")).putExtra("category_sno", category.long("sno")).putExtra("component", "BRAND_GOODS")
    }

    /** The backend's goods of [type]'s markets in [category]. */
    private fun goods(): List<JsonObject> {
        val markets = store.markets.filter { it.getAsJsonObject("market_type")?.long("sno") == type.long("sno") }.map { it.long("sno") }
        return store.goods.filter { it.long("market_sno") in markets && it.long("category_sno") == category.long("sno") }
    }

    private fun shownGoods(screen: FragmentActivity): List<String> {
        val names = store.goods.map { it.str("name")!! }.toSet()
        return texts(screen.window.decorView).filter { it in names }
    }

    companion object {
        lateinit var store: BackendStore
        lateinit var type: JsonObject
        lateinit var category: JsonObject

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
            // A market type and a category with more than one goods of that type's markets in it.
            val pairs = store.markets.flatMap { m -> store.goods.filter { it.long("market_sno") == m.long("sno") }.map { m.getAsJsonObject("market_type") to it.long("category_sno") } }
            val (t, c) = pairs.groupBy { it.first.long("sno") to it.second }.entries.first { it.value.size > 1 }.key
            type = store.markets.first { it.getAsJsonObject("market_type").long("sno") == t }.getAsJsonObject("market_type")
            category = store.categories.first { it.long("sno") == c }
        }
    }
}
