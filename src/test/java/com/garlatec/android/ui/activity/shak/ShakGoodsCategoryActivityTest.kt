/*
 * Checks the shak category screen against the backend's own data, with every expected value
 * derived from the store rather than fixed. The pager's titles must be the fixed first title
 * followed by the names of categories that hold at least one shak good, and each page may list
 * only goods from its set. The second test passes a category number the backend doesn't hold and
 * expects the screen to finish with the not-exist toast. Both tests read one store, started once
 * for the class.
 */
package com.garlatec.android.ui.activity.shak

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.R
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import adapter.CategoryPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The fast-delivery (shak) category screen, started by its manifest entry (nothing in the program opens it): a page per
 * backend category holding shak goods after the "all" page, each listing its shak goods; turning to a category's page
 * lists that category's only. A category the backend doesn't know is told in a toast and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ShakGoodsCategoryActivityTest {
    @Test
    fun thePagesListTheBackendsShakGoodsByCategory() {
        val screen = openByManifestEntry(ShakGoodsCategoryActivity::class.java)
        val shak = store.goods.filter { it.str("delivery_type") == "shak" }
        // Filtering store.categories keeps the store's order, which the title list below relies
        // on: categories 3, 5 and 8, with shak goods only in 5 and 8, give the titles [first
        // title, name of 5, name of 8].
        val categories = store.categories.filter { c -> shak.any { it.long("category_sno") == c.long("sno") } }
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)!!
        val adapter = settle { pager.adapter as? CategoryPagerAdapter }
        assertNotNull(adapter)
        // The whole title list is compared, so an extra, missing or reordered page fails; with the
        // fixed title at 0, category i of the list sits at page i+1.
        assertEquals(listOf("전체") + categories.map { it.str("name") }, (0 until adapter!!.count).map { adapter.getPageTitle(it) })

        // The goods names a page shows.
        val names = store.goods.mapNotNull { it.str("name") }.toSet()
        // Only texts equal to a backend good's name count, so labels and prices are ignored; a
        // page whose fragment has no view yet yields an empty list.
        fun shown(position: Int) = adapter.getItem(position).view?.let { view -> texts(view).filter { it in names } }.orEmpty()
        assertNotNull(settle { shown(0).isNotEmpty() })
        // A set difference: any shown name outside the shak set is left over and fails, but not
        // every shak good has to be shown.
        assertEquals(emptyList<String>(), shown(0) - shak.map { it.str("name") }.toSet())

        // Page 1 is the first entry of categories, per the title order checked above.
        pager.currentItem = 1
        val category = shak.filter { it.long("category_sno") == categories.first().long("sno") }.map { it.str("name") }.toSet()
        assertNotNull(settle { shown(1).isNotEmpty() })
        assertEquals(emptyList<String>(), shown(1) - category)
    }

    @Test
    fun aCategoryTheBackendDoesNotKnowIsToldAndClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // One past the largest number plus margin is held by no category: a largest sno of 42
        // gives 1042.
        val unknown = (store.categories.maxOf { it.long("sno") }) + 1000
        val intent = Intent(app, ShakGoodsCategoryActivity::class.java).putExtra("category_sno", unknown)
        val screen = Robolectric.buildActivity(ShakGoodsCategoryActivity::class.java, intent).setup().get()
        assertNotNull(settle { screen.isFinishing })
        assertEquals(app.getString(R.string.category_not_exist), toastText())
    }

    private fun toastText(): String? {
        // A toast built with a custom view carries its text inside that view; otherwise the
        // shadow's recorded text is used.
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        // Depth-first in child order, returning the first TextView's text, or null when the tree
        // holds none.
        fun find(v: View): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(view)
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
