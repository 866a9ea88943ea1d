/*
 * Opens a top category's page the way its link does. DeepLinkActivity receives the shopapp screens
 * URI, and the intent it starts is pointed at ScreenActivity and built by hand. The test then taps
 * the category row and a sub category through their texts. Each wait draws the decor view and
 * reads its texts again until the expected state shows. The category and its sub categories come
 * from the BackendStore, which starts once for the class.
 */
package app.ui.actions2

import android.content.Intent
import android.net.Uri
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.clickText
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.screen.ScreenActivity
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

/**
 * A top category's page (opened by its screens link) starts with its sub categories folded under the
 * category's row (EXPANDABLE_CATEGORY_LIST): a tap unfolds them, a tap on one opens its page, another tap folds them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CategoryThemeListTest {
    @Test
    fun theCategoryRowUnfoldsItsSubCategoriesOneOpensItsPageAndASecondTapFoldsThem() {
        startMainScreen()
        // The first category must have at least two sub categories, since the second one is tapped
        // below.
        val category = store.categories.first()
        val subs = category.getAsJsonArray("sub_categories").map { it.asJsonObject }
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://screens?screen_name=CATEGORY&category_sno=${category.long("sno")}"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val opened = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link opened no screen")
        // Robolectric starts no activity from startActivity, so a copy of the started intent is
        // aimed at ScreenActivity and built here.
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, Intent(opened).setClassName(app, ScreenActivity::class.java.name)).setup().get()
        val row = "${category.str("name")} 카테고리"

        // Folded: the category's row, none of its sub categories.
        val folded = settle { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { row in it } }
            ?: throw AssertionError("no category row: ${texts(screen.window.decorView)}")
        assertTrue(folded.toString(), subs.none { it.str("name") in folded })

        // A tap on the row unfolds them all.
        clickText(roots(screen.window.decorView).first { row in texts(it) }, row)
        val unfolded = settle { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { t -> subs.all { it.str("name") in t } } }
            ?: throw AssertionError("the sub categories do not unfold: ${texts(screen.window.decorView)}")
        // Order in the text list stands for order on screen, so the first sub category must come
        // after the row's label.
        assertTrue(unfolded.indexOf(subs.first().str("name")) > unfolded.indexOf(row))

        // A sub category opens its own page.
        val sub = subs[1]
        clickText(roots(screen.window.decorView).first { sub.str("name") in texts(it) }, sub.str("name")!!)
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the sub category opened nothing")
        // The sub category opens the same screens link form as its parent, carrying its own sno.
        assertEquals(next.toString(), "shopapp://screens?screen_name=CATEGORY&category_sno=${sub.long("sno")}", next.dataString)

        // A second tap on the row, a moment later (taps are throttled), folds them away again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The main looper was idled two seconds just before, so this tap is not swallowed by the
        // throttle.
        clickText(roots(screen.window.decorView).first { row in texts(it) }, row)
        // Only the fold matters here: the wait's result is checked for null and then dropped.
        settle { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { t -> subs.none { it.str("name") in t } } }
            ?: throw AssertionError("the sub categories do not fold: ${texts(screen.window.decorView)}")
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            // Stored so the test can read the category and sub category data the screen is
            // expected to show.
            store = startBackend()
        }
    }
}
