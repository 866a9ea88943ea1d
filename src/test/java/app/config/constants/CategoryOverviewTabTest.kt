package app.config.constants

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.views
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The category overview job from the start: the main screen's category tab shows the backend's categories. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CategoryOverviewTabTest {
    @Test
    fun theCategoryTabShowsTheBackendsCategories() {
        val main = startMainScreen()
        settle { null }

        // The user taps the main tab the backend names "카테고리" (id overview).
        draw(main.window.decorView)
        // The bottom bar's tab item: merged, it carries its label and its click.
        val tab = views(main.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "카테고리" } }
            ?: throw AssertionError("no category tab: " + texts(main.window.decorView))
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        val categories = store.categories.map { it.get("name").asString }.toSet()
        var texts = emptyList<String>()
        for (frame in 1..10) {
            settle { null }
            draw(main.window.decorView)
            val overview = main.supportFragmentManager.findFragmentByTag("MAIN_TAB_overview")
            texts = overview?.takeIf { it is app.ui3.ViewModelScreen && it.isVisible }?.view?.let { texts(it) } ?: emptyList()
            if (texts.count { it in categories } >= 3) break
        }
        // The category screen (the main screen's overview tab) lists the backend's categories.
        assertTrue("$categories in $texts; fragments " + main.supportFragmentManager.fragments.map { "${it.tag}:${it.javaClass.simpleName}:${it.isVisible}" }, texts.count { it in categories } >= 3)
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
