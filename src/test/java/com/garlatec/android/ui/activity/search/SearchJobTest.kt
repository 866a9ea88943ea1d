package com.garlatec.android.ui.activity.search

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import app.search.filter.SearchResultFragment
import backend.BackendStore
import backend.GoodsQuery
import com.garlatec.android.fragments
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Search from the start: the home tab's search bar opens the search screen; a typed keyword shows the backend's goods for it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SearchJobTest {
    @Test
    fun typedKeywordShowsTheBackendsResults() {
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()

        // The home tab's search bar opens search by the program's own intent.
        val toSearch = tapSearchBar(main)
        val resolved = app.packageManager.resolveActivity(toSearch, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(SearchActivity::class.java.name, toSearch.component?.className ?: resolved?.activityInfo?.name)
        val search = openSearchScreen(toSearch)

        // The user types a keyword into the search field and presses the keyboard's search key.
        val keyword = "니트"
        submitKeyword(search, keyword)

        // The result list shows the backend's goods for the keyword, and only those.
        val expected = store.goods.filter { GoodsQuery.matches(store, it, keyword) }.map { it.get("name").asString }
        val others = store.goods.map { it.get("name").asString } - expected.toSet()
        val texts = settle {
            val page = fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view
            page?.let { texts(it) }?.takeIf { t -> t.any { it in expected } }
        } ?: throw AssertionError("no results shown: " + texts(search.window.decorView))
        assertTrue(texts.toString(), texts.any { it.contains("'$keyword' 검색 결과 ${expected.size}개") })
        assertTrue(texts.toString(), expected.all { it in texts })
        assertTrue(texts.toString(), texts.none { it in others })

        // The result page covers the keyword page under it: drawn alone, it leaves no pixel see-through.
        val page = fragments(search.supportFragmentManager).first { it is SearchResultFragment }.requireView()
        val drawn = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { page.draw(Canvas(it)) }
        val pixels = IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }
        assertTrue("the keyword page shows through the results", pixels.all { it ushr 24 == 0xFF })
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
