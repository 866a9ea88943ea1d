package com.garlatec.android.ui.activity.brand

import android.app.Activity
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.google.gson.JsonObject
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The brand department's screens, which nothing in the program opens, each started by its manifest entry: the brand
 * market list and the brand main page list the backend's brands; the brand search lists the brands' categories, and a
 * picked category narrows the brands to its own.
 */
@RunWith(RobolectricTestRunner::class)
class DepartmentBrandScreensTest {
    @Test
    fun theBrandMarketListShowsTheBackendsBrands() {
        val screen = openByManifestEntry(DepartmentBrandMarketActivity::class.java)
        assertNotNull(texts(screen.window.decorView).toString(), settle { shownBrands(screen).takeIf { it.size >= 3 && it == brands().take(it.size) } })
    }

    @Test
    fun theBrandMainPageShowsTheBackendsBrands() {
        val screen = openByManifestEntry(DepartmentDesignerActivity::class.java)
        assertNotNull(texts(screen.window.decorView).toString(), settle { shownBrands(screen).takeIf { it.size >= 3 && it == brands().take(it.size) } })
    }

    @Test
    fun aPickedCategoryNarrowsTheBrandSearch() {
        val screen = openByManifestEntry(DepartmentBrandFilterSearchActivity::class.java)
        val types = store.markets.mapNotNull { it.getAsJsonObject("market_type")?.str("name") }.distinct()
        assertNotNull(settle { texts(screen.window.decorView).containsAll(types) && shownBrands(screen).size >= 3 })
        val type = store.markets.last().getAsJsonObject("market_type")
        tapText(screen.window.decorView, type.str("name")!!)
        val ofType = brands { it.getAsJsonObject("market_type")?.long("sno") == type.long("sno") }
        assertNotNull(settle { shownBrands(screen) == ofType })
        // The picked category again: the filter is cleared and every brand is back.
        tapText(screen.window.decorView, type.str("name")!!)
        assertNotNull(settle { shownBrands(screen).takeIf { it.size > ofType.size && it == brands().take(it.size) } })
    }

    /** The backend's brands that [keep] keeps, most favoured first (the order the backend lists them in). */
    private fun brands(keep: (JsonObject) -> Boolean = { true }): List<String> =
        store.markets.filter(keep).sortedWith(compareByDescending<JsonObject> { it.long("favorites_count") }.thenBy { it.long("sno") }).map { it.str("name")!! }

    private fun shownBrands(screen: Activity): List<String> {
        val names = store.markets.map { it.str("name")!! }.toSet()
        return texts(screen.window.decorView).filter { it in names }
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
