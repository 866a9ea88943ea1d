package com.garlatec.android.ui.activity.search

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.search.filter.SearchResultFragment
import backend.BackendServer
import backend.BackendStore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    private fun <T> settle(done: () -> T?): T? {
        repeat(100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
        }
        return null
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun node(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? = when (view) {
        is RootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, match)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), match) }
        else -> null
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            store = BackendStore.load()
            BackendServer(store).start(0)
        }
    }
}
