package app.home.overlay

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.viewpager.widget.ViewPager
import backend.BackendStore
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home tab row from the start: each of the backend's home tabs shows its whole name on one line, and
 * tapping a tab turns the home pages to that tab's page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class HomeTabRowTest {
    @Test
    fun tabNamesShowWholeAndATapTurnsToThatTabsPage() {
        val main = startMainScreen()
        settle { null }
        draw(main.window.decorView)
        val pager = views(main.window.decorView).filterIsInstance<ViewPager>()
            .firstOrNull { (it.adapter?.count ?: 0) > 1 } ?: throw AssertionError("the home tab has no pages")
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        // The tab row's labels: the first text of each page title (the row comes before the pages and the bottom bar).
        val labels = roots(main.window.decorView).flatMap { all(it) }.filter { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in titles } && SemanticsActions.GetTextLayoutResult in node.config
        }.distinctBy { it.config[SemanticsProperties.Text].first().text }
        assertTrue(texts(main.window.decorView).toString(), labels.size >= 2)

        // Each label is laid out on one line, as wide as its whole name (not cut to a syllable).
        for (label in labels) {
            val layout = layoutOf(label)
            val name = label.config[SemanticsProperties.Text].first().text
            assertEquals(name, 1, layout.lineCount)
            assertEquals(name, name.length, layout.getLineEnd(0))
        }

        // Tapping another tab's name turns the pages to it.
        val label = labels.last { it.config[SemanticsProperties.Text].first().text != titles[pager.currentItem] }
        val target = titles.indexOf(label.config[SemanticsProperties.Text].first().text)
        val tab = generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(settle { pager.currentItem == target } ?: false)
    }

    private fun layoutOf(node: SemanticsNode): TextLayoutResult {
        val results = ArrayList<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first()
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
