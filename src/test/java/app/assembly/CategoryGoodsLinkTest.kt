/*
 * Follows a category icon on the today page through the deep link screen to the main screen's
 * category page. It checks that the category page is the pager's current page and that it lists
 * that category's goods and no others. The BackendStore kept by the companion chooses the category
 * and supplies the goods names used to judge what is shown.
 */
package app.assembly

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import app.today.TodayFragment
import app.ui3.MainScreenFragment
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.clickText
import com.garlatec.android.draw
import com.garlatec.android.fragments
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.main.MainActivity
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

/** The category goods list job: a category icon of the today page opens that category's goods list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CategoryGoodsLinkTest {
    @Test
    fun aCategoryIconOpensTheCategorysGoodsList() {
        val main = startMainScreen()
        settle { null }
        // Only a category with at least two goods is picked, because the page is later required to
        // show two of its names.
        val category = store.categories.first { cat -> store.goods.count { it.long("category_sno") == cat.long("sno") } >= 2 }
        val name = category.str("name")!!

        // The user taps the category's icon on the today page; its link goes to the link screen.
        val today = fragments(main.supportFragmentManager).firstOrNull { it is TodayFragment }?.view
            ?: throw AssertionError("the home tab shows no today page")
        // The screen is drawn on each try so the today page lays out its icons. The root kept is
        // the first one whose texts include the category name.
        val icons = settle { draw(main.window.decorView); roots(today).firstOrNull { name in texts(it) } }
            ?: throw AssertionError("the today page shows no icon for $name: ${texts(today)}")
        clickText(icons, name)
        val link = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the icon opened nothing")
        val app = RuntimeEnvironment.getApplication()
        // An explicit component is used when the link has one; otherwise the intent is resolved
        // through the manifest.
        assertEquals(link.toString(), DeepLinkActivity::class.java.name,
            link.component?.className ?: app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // The link is copied before the class name is set, so the intent kept for the error
        // messages stays unchanged.
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(link).setClassName(app, DeepLinkActivity::class.java.name)).setup().get()
        val opened = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link ${link.data} opened no screen")
        assertEquals(opened.toString(), MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)

        // The main screen opens on the category's page of the home tab, which lists that category's goods only.
        val screen = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        // The goods names are compared as sets. A name shared by two categories stays in own,
        // because others is computed by set difference.
        val own = store.goods.filter { it.long("category_sno") == category.long("sno") }.map { it.str("name")!! }.toSet()
        val others = store.goods.map { it.str("name")!! }.toSet() - own
        var texts = emptyList<String>()
        // Up to ten rounds: a round is skipped while the category's page does not exist yet, and
        // the loop stops once two of the category's names are visible; texts holds the last page
        // read.
        for (frame in 1..10) {
            settle { null }
            draw(screen.window.decorView)
            // The page is matched by its category_sno argument compared as text, so it matches
            // whether the argument was stored as a number or as a string.
            val page = fragments(screen.supportFragmentManager).filterIsInstance<MainScreenFragment>()
                .firstOrNull { it.arguments?.get("category_sno")?.toString() == category.long("sno").toString() }?.view ?: continue
            texts = texts(page)
            if (texts.count { it in own } >= 2) break
        }
        // The pager picked is the first one whose current page has a title, which is taken to be
        // the home tab's category pager.
        val pager = views(screen.window.decorView).filterIsInstance<ViewPager>().first { it.adapter?.getPageTitle(it.currentItem) != null }
        assertEquals(name, pager.adapter?.getPageTitle(pager.currentItem)?.toString())
        assertTrue(texts.toString(), texts.count { it in own } >= 2)
        // Any name from another category on the page fails the test, even when the category's own
        // goods are present.
        assertTrue(texts.toString(), texts.none { it in others })
    }

    companion object {
        /**
         * Set once in the class setup and shared by every test in the class.
         */
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
