/*
 * Checks that a keyword searched on one search screen is kept for the next. A first SearchActivity
 * searches a popular keyword and is destroyed. A second one, built from the same intent, must list
 * the keyword under recent searches, and its edit mode removes it. What is tested is what lasts
 * across the two activity instances, so the first must reach its result page before it is torn
 * down.
 */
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

/** A searched keyword is kept: the next search screen lists it under the recent searches, and its edit mode deletes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RecentKeywordsTest {
    @Test
    fun searchedKeywordIsListedNextTimeAndCanBeDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()
        val toSearch = tapSearchBar(main)
        // Paused before either screen is built, so the focused field's blinking cursor gives
        // frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // One intent serves both visits, so the only difference between them is what the first
        // visit left behind.
        val intent = Intent(toSearch).setClassName(app, SearchActivity::class.java.name)

        // First visit: nothing searched yet, so no recent searches; a popular keyword is searched.
        val first = Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
        // Index 2 of the ranking, so the ranking needs at least three keywords or this throws.
        val keyword = GoodsQuery.ranking(store)[2]
        val row = settle { node(first.get().window.decorView) { SemanticsActions.OnClick in it.config && keyword in texts(it) } }
            ?: throw AssertionError("no popular keyword " + keyword)
        // Checked only once the keyword row is found, so the section has loaded and a missing
        // heading means no recent searches.
        assertTrue("Recent searches" !in texts(first.get().window.decorView))
        row.config[SemanticsActions.OnClick].action!!.invoke()
        settle { fragments(first.get().supportFragmentManager).firstOrNull { it is SearchResultFragment } }
            ?: throw AssertionError("the keyword was not searched")
        first.pause().stop().destroy()

        // Next visit: the keyword is listed under the recent searches.
        val next = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val shown = settle { texts(next.window.decorView).takeIf { "Recent searches" in it } }
            ?: throw AssertionError("no recent searches: " + texts(next.window.decorView))
        assertTrue(shown.toString(), keyword in shown)

        // Edit mode: tapping the keyword deletes it instead of searching it, and the section goes away.
        val edit = settle { node(next.window.decorView) { SemanticsActions.OnClick in it.config && texts(it) == listOf("Edit") } }
            ?: throw AssertionError("no edit button")
        edit.config[SemanticsActions.OnClick].action!!.invoke()
        settle { null }
        // Matched by exact text, so a chip holding only the keyword is picked and not a popular
        // row that also contains it.
        val recent = settle { node(next.window.decorView) { SemanticsActions.OnClick in it.config && texts(it) == listOf(keyword) } }
            ?: throw AssertionError("no recent keyword chip")
        recent.config[SemanticsActions.OnClick].action!!.invoke()
        settle { texts(next.window.decorView).takeIf { "Recent searches" !in it } }
            ?: throw AssertionError("the keyword was not deleted: " + texts(next.window.decorView))
        // In edit mode the tap deletes instead of searching, so the referrer query stays empty.
        assertEquals("", next.searchViewModel.referrerQuery.value.query)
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
