package com.garlatec.android.ui.activity.search

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.search.filter.SearchResultFragment
import com.garlatec.android.fragments
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.startBackend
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

/** The search screen's suggestions: what the backend suggests for typed text, and a query suggestion's click. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SearchSuggestionsTest {
    @Test
    fun aTypedKeywordSuggestsAndAQuerySuggestionSearchesIt() {
        val app = RuntimeEnvironment.getApplication()
        // The focused field's cursor blinks for ever: frames come with the clock, not each at once.
        ShadowChoreographer.setPaused(true)
        // The search action every search entry of the program sends, resolved by the manifest.
        val intent = Intent("com.meltatec.intent.action.SEARCH").setPackage(app.packageName).putExtra("show_keyboard", true)
        val target = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
        assertEquals(SearchActivity::class.java.name, target)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent.setClassName(app, target!!)).setup().get()
        val field = settle { node(search.window.decorView) { SemanticsActions.SetText in it.config } }
            ?: throw AssertionError("the search screen shows no search field")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("니트"))

        // The category named like the keyword comes first with its link text; goods names follow as query suggestions.
        val suggestion = settle { node(search.window.decorView) { "카키 크롭 니트" in texts(it) && SemanticsActions.OnClick in it.config } }
            ?: throw AssertionError("no suggestions: " + texts(search.window.decorView))
        val shown = texts(search.window.decorView)
        assertTrue(shown.toString(), "카테고리" in shown && "네이비 루즈핏 니트" in shown)

        // A query suggestion runs a search for its text.
        suggestion.config[SemanticsActions.OnClick].action!!.invoke()
        val texts = settle {
            fragments(search.supportFragmentManager).firstOrNull { it is SearchResultFragment }?.view
                ?.let { texts(it) }?.takeIf { t -> t.any { it.contains("검색 결과") } }
        } ?: throw AssertionError("no results shown: " + texts(search.window.decorView))
        assertTrue(texts.toString(), texts.any { it.contains("'카키 크롭 니트' 검색 결과 1개") })
        assertTrue(texts.toString(), "카키 크롭 니트" in texts && "네이비 루즈핏 니트" !in texts)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
