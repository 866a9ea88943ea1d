/*
 * Drives the search screen from the home tab and checks its popular keyword section against the
 * backend's ranking, then taps one keyword and checks the result page. The store set by backend()
 * before the test is both the backend's data and the test's expected values. startMainScreen,
 * tapSearchBar and openSearchScreen must run in that order, each taking the previous step's
 * activity or intent.
 */
package com.garlatec.android.ui.activity.search

import androidx.compose.ui.semantics.SemanticsActions
import app.search.filter.SearchResultFragment
import backend.BackendStore
import backend.GoodsQuery
import com.garlatec.android.fragments
import com.garlatec.android.node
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The search screen before typing: its keyword section lists the backend's popular keywords; tapping one searches it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class PopularKeywordsJobTest {
    @Test
    fun popularKeywordsShowAndATapSearchesIt() {
        val main = startMainScreen()
        val toSearch = tapSearchBar(main)
        val search = openSearchScreen(toSearch)

        // Before anything is typed, the keyword section lists the backend's popular keywords.
        val popular = GoodsQuery.ranking(store).take(10)
        // The lambda gives null until all ranked keywords are shown, so a partly loaded section
        // keeps the wait going; take(10) on a shorter ranking just checks all of it.
        val shown = settle { texts(search.window.decorView).takeIf { t -> popular.all { it in t } } }
            ?: throw AssertionError("popular keywords not shown: " + texts(search.window.decorView))
        assertTrue(shown.toString(), "Trending searches" in shown)

        // Tapping the second keyword searches it: the result list opens with its goods.
        val keyword = popular[1]
        val row = settle { node(search.window.decorView) { SemanticsActions.OnClick in it.config && keyword in texts(it) } }
            ?: throw AssertionError("no tappable row for " + keyword)
        row.config[SemanticsActions.OnClick].action!!.invoke()
        // Counted from the store's goods by GoodsQuery.matches, so three matching goods must show
        // "'keyword' 검색 결과 3개".
        val expected = store.goods.filter { GoodsQuery.matches(store, it, keyword) }.map { it.get("name").asString }
        val texts = settle {
            val page = fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view
            page?.let { texts(it) }?.takeIf { t -> t.any { it.contains("'$keyword' 검색 결과") } }
        } ?: throw AssertionError("no results for $keyword: " + texts(search.window.decorView))
        assertTrue(texts.toString(), texts.any { it.contains("'$keyword' 검색 결과 ${expected.size}개") })
        // The tap must also record the keyword as the view model's referrer query.
        assertEquals(keyword, search.searchViewModel.referrerQuery.value.query)
    }

    companion object {
        /**
         * Set in backend() before any test runs; lateinit, so an earlier read throws.
         */
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
