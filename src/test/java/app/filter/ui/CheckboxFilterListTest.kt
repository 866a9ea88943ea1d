package app.filter.ui

import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.NavigationRequest
import app.search.filter.SearchResultFragment
import backend.BackendStore
import backend.GoodsQuery
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.fragments
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.search.SearchActivity
import com.garlatec.android.ui.activity.search.openSearchScreen
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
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
 * The search results show the keyword's categories as checkbox chips (CHECKBOX_FILTER_LIST); tapping one
 * reloads the results with that category only, and the chip comes back selected (its delete icon shows).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CheckboxFilterListTest {
    @Test
    fun categoryChipNarrowsTheSearchResults() {
        // A keyword whose goods are of more than one category; the first one's category.
        val (keyword, matches) = store.goods.flatMap { g -> g.getAsJsonArray("keywords").map { it.asString } }.distinct()
            .map { k -> k to store.goods.filter { GoodsQuery.matches(store, it, k) } }
            .first { (_, list) -> list.map { it.get("category_sno").asLong }.distinct().size > 1 }
        val category = matches.first().get("category_sno").asLong
        val categoryName = store.categoryName(category)!!
        val otherCategories = matches.map { it.get("category_sno").asLong }.distinct().filter { it != category }.map { store.categoryName(it)!! }
        val expected = matches.filter { it.get("category_sno").asLong == category }.map { it.get("name").asString }
        val others = matches.map { it.get("name").asString } - expected.toSet()

        val search = openSearch(keyword)
        fun page() = fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view

        // The chip row: its title and the categories of the keyword's goods (as many as fit), none selected.
        val chips = settle { page()?.let { texts(it) }?.takeIf { "카테고리" in it && categoryName in it } }
            ?: throw AssertionError("no category chips: " + texts(search.window.decorView))
        assertTrue(chips.toString(), otherCategories.any { it in chips })
        assertEquals(null, chip(page()!!, categoryName)?.let { selectedIcon(it) })

        chip(page()!!, categoryName)!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The results reload with the category: its goods only; the tapped chip now shows its delete icon.
        val shown = settle {
            page()?.let { texts(it) }?.takeIf { t -> t.any { it in expected } && t.none { it in others } }
        } ?: throw AssertionError("results not narrowed: " + texts(search.window.decorView))
        assertTrue(shown.toString(), expected.all { it in shown })
        assertTrue(settle { chip(page()!!, categoryName)?.let { selectedIcon(it) } } ?: false)
    }

    @Test
    fun secondChipAddsItsCategoryAndTappingASelectedChipTakesItsCategoryAway() {
        // A keyword whose goods are of three categories or more; its first two categories are A and B.
        val (keyword, matches) = store.goods.flatMap { g -> g.getAsJsonArray("keywords").map { it.asString } }.distinct()
            .map { k -> k to store.goods.filter { GoodsQuery.matches(store, it, k) } }
            .first { (_, list) -> list.map { it.get("category_sno").asLong }.distinct().size > 2 }
        val (a, b) = matches.map { it.get("category_sno").asLong }.distinct().take(2)
        fun names(vararg categories: Long) = matches.filter { it.get("category_sno").asLong in categories }.map { it.get("name").asString }
        val search = openSearch(keyword)
        fun page() = fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view
        fun shows(vararg categories: Long) = settle {
            page()?.let { texts(it) }?.takeIf { t -> names(*categories).all { it in t } && (names(*matches.map { it.get("category_sno").asLong }.toLongArray()) - names(*categories).toSet()).none { it in t } }
        } ?: throw AssertionError("results not of ${categories.toList()}: " + texts(search.window.decorView))
        fun tap(category: Long) {
            settle { page()?.let { chip(it, store.categoryName(category)!!) } }!!.config[SemanticsActions.OnClick].action!!.invoke()
        }

        tap(a)
        shows(a)
        // A second chip adds its category to the first one's.
        tap(b)
        shows(a, b)
        // The selected first chip, tapped again, takes its category away.
        tap(a)
        shows(b)
        assertEquals(null, chip(page()!!, store.categoryName(a)!!)?.let { selectedIcon(it) })
    }

    /** The search screen for [keyword], as the program's SEARCH intent opens it. */
    private fun openSearch(keyword: String): SearchActivity {
        val app = RuntimeEnvironment.getApplication()
        // Native graphics look their buffer classes up on the first thread that needs them (see SearchWithFilterTest).
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.SEARCH", extras = mapOf("query" to keyword)).toIntent(app)
        assertEquals(SearchActivity::class.java.name, app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name)
        return openSearchScreen(intent)
    }

    /** The clickable chip under [view] that shows [text]. */
    private fun chip(view: android.view.View, text: String) =
        roots(view).flatMap { clickable(it) }.lastOrNull { text in texts(it) }

    /** Whether [chip] holds the selected chip's delete icon. */
    private fun selectedIcon(chip: androidx.compose.ui.semantics.SemanticsNode) =
        all(chip).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("아이콘") }.takeIf { it }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
