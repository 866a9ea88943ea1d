package com.garlatec.android.ui.activity.search

import android.content.Intent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The search screen before typing: its keyword section lists the backend's popular keywords; tapping one searches it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class PopularKeywordsJobTest {
    @Test
    fun popularKeywordsShowAndATapSearchesIt() {
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()
        val toSearch = tapSearchBar(main)
        // The focused field's cursor blinks for ever: frames come with the clock, not each at once.
        ShadowChoreographer.setPaused(true)
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(toSearch).setClassName(app, SearchActivity::class.java.name))
            .setup().get()

        // Before anything is typed, the keyword section lists the backend's popular keywords.
        val popular = GoodsQuery.ranking(store).take(10)
        val shown = settle { texts(search.window.decorView).takeIf { t -> popular.all { it in t } } }
            ?: throw AssertionError("popular keywords not shown: " + texts(search.window.decorView))
        assertTrue(shown.toString(), "Trending searches" in shown)

        // Tapping the second keyword searches it: the result list opens with its goods.
        val keyword = popular[1]
        val row = settle { node(search.window.decorView) { SemanticsActions.OnClick in it.config && keyword in texts(it) } }
            ?: throw AssertionError("no tappable row for " + keyword)
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val expected = store.goods.filter { GoodsQuery.matches(store, it, keyword) }.map { it.get("name").asString }
        val texts = settle {
            val page = fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view
            page?.let { texts(it) }?.takeIf { t -> t.any { it.contains("'$keyword' 검색 결과") } }
        } ?: throw AssertionError("no results for $keyword: " + texts(search.window.decorView))
        assertTrue(texts.toString(), texts.any { it.contains("'$keyword' 검색 결과 ${expected.size}개") })
        assertEquals(keyword, search.searchViewModel.referrerQuery.value.query)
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
