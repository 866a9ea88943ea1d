/*
 * Checks the main screen's category tab under Robolectric. The first test checks that the tab
 * lists the backend's categories. The second taps a sub category and follows its link through
 * DeepLinkActivity to the component screen. openCategoryTab keeps tapping the bottom bar item
 * labelled 카테고리 until the fragment tagged MAIN_TAB_overview is visible, and both tests call it
 * before reading the tab. The backend store is started once per class in the companion.
 */
package app.config.constants

import android.content.Intent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.long
import backend.objects
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.main.MainActivity
import com.garlatec.android.ui.activity.screen.ScreenActivity
import com.garlatec.android.views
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

/** The category overview job from the start: the main screen's category tab shows the backend's categories. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CategoryOverviewTabTest {
    @Test
    fun theCategoryTabShowsTheBackendsCategories() {
        val main = startMainScreen()
        openCategoryTab(main)
        // The set of category names as the backend serves them; get(...).asString reads the JSON
        // string.
        val categories = store.categories.map { it.get("name").asString }.toSet()
        var texts = emptyList<String>()
        // Up to ten rounds, each letting work settle and drawing a frame. The loop stops early
        // once at least three shown texts are category names, because the assertion needs three
        // and not all of them.
        for (frame in 1..10) {
            settle { null }
            draw(main.window.decorView)
            val overview = main.supportFragmentManager.findFragmentByTag("MAIN_TAB_overview")
            // Texts count only when the overview fragment is a ViewModelScreen and visible;
            // otherwise the round yields an empty list.
            texts = overview?.takeIf { it is app.ui3.ViewModelScreen && it.isVisible }?.view?.let { texts(it) } ?: emptyList()
            if (texts.count { it in categories } >= 3) break
        }
        // The category screen (the main screen's overview tab) lists the backend's categories.
        assertTrue("$categories in $texts; fragments " + main.supportFragmentManager.fragments.map { "${it.tag}:${it.javaClass.simpleName}:${it.isVisible}" }, texts.count { it in categories } >= 3)
    }

    /** A sub category tapped on the category tab opens, through the link screen, the component screen of its goods. */
    @Test
    fun aSubCategoryOpensItsGoodsList() {
        val main = startMainScreen()
        openCategoryTab(main)
        val sub = store.categories.first().objects("sub_categories").first()
        // Polls until the visible overview's texts include the sub category's name, drawing each
        // round so that lazy content composes.
        val overview = settle(80) {
            draw(main.window.decorView)
            main.supportFragmentManager.findFragmentByTag("MAIN_TAB_overview")?.takeIf { it.isVisible }?.view?.takeIf { sub.str("name") in texts(it) }
        } ?: throw AssertionError("the category tab shows no ${sub.str("name")}")
        tapText(overview, sub.str("name")!!)

        val app = RuntimeEnvironment.getApplication()
        // Robolectric records started activities without launching them, so the link intent is
        // taken from the main screen.
        val link = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the sub category opened nothing")
        // The link is delivered by hand to a DeepLinkActivity built with that intent, standing in
        // for the system's launch.
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(link).setClassName(app, DeepLinkActivity::class.java.name)).setup().get()
        val opened = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link ${link.data} opened no screen")
        // Resolving with flags 0 shows which activity of the program answers the intent that
        // DeepLinkActivity started.
        assertEquals(opened.toString(), ScreenActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
        // Both sides are compared as strings, so the extra passes whether it was put as a number
        // or as text.
        assertEquals(sub.long("sno").toString(), opened.extras?.get("category_sno")?.toString())
    }

    /**
     * The user taps the main tab the backend names "카테고리" (id overview), again each round until the tab shows: the
     * bottom bar's tab item, merged, carries its label and its click.
     */
    private fun openCategoryTab(main: MainActivity) = settle {
        // A visible overview fragment ends the settle; otherwise the block searches every Compose
        // root's semantics for a clickable node whose text is 카테고리 and clicks it.
        main.supportFragmentManager.findFragmentByTag("MAIN_TAB_overview")?.takeIf { it.isVisible } ?: run {
            draw(main.window.decorView)
            views(main.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
                .firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "카테고리" } }
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            // Returning null keeps settle polling, so the tap is repeated each round until the tab
            // shows.
            null
        }
    } ?: throw AssertionError("no category tab: " + texts(main.window.decorView))

    companion object {
        // Written by the @BeforeClass method before the tests read it.
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
