/*
 * Exercises the component screen as reached by links and SCREEN intents. A sub category's deep
 * link must make DeepLinkActivity start an intent that resolves to ScreenActivity and lists only
 * that sub category's goods under its name. A SCREEN intent without screen_name finishes at once.
 * On a coupon's goods list, scrolling brings up a scroll-to-top button that returns the list to
 * its top, and the status bar is black with light icons. Compose content is reached through
 * semantics nodes taken from the window's roots, with a draw on each round so the composition is
 * current.
 */
package com.garlatec.android.ui.activity.screen

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import backend.BackendStore
import backend.long
import backend.str
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.WindowInsetsControllerCompat
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The SCREEN route: a screens link (here a sub category's, as the backend's category links give it) opens the component screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ScreenLinkTest {
    @Test
    fun aScreensLinkOpensTheComponentScreenWithItsGoods() {
        startMainScreen()
        // The first sub category with at least two goods; the destructuring keeps only the sub
        // category record from each pair.
        val (sub, _) = store.subCategories.first { (s, _) -> store.goods.count { it.long("sub_category_sno") == s.long("sno") } >= 2 }
        val app = RuntimeEnvironment.getApplication()
        // The query carries screen_name=CATEGORY and the sub category's sno.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://screens?screen_name=CATEGORY&category_sno=${sub.long("sno")}"))
            .setClassName(app, DeepLinkActivity::class.java.name)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // DeepLinkActivity must start another screen; the started intent is read from its shadow.
        val opened = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link opened no screen")
        // Resolving through the package manager checks the intent against the manifest as the
        // platform would, not just by class name.
        assertEquals(opened.toString(), ScreenActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)

        // The component screen shows the sub category's name as its title and lists its goods, no others.
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, Intent(opened).setClassName(app, ScreenActivity::class.java.name)).setup().get()
        val own = store.goods.filter { it.long("sub_category_sno") == sub.long("sno") }.map { it.str("name")!! }.toSet()
        val others = store.goods.map { it.str("name")!! }.toSet() - own
        // Waits for the title, which is the sub category's name, and for two of its goods;
        // requiring two keeps one matching name from passing alone.
        val shown = settle { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { t -> t.count { it in own } >= 2 && sub.str("name") in t } }
            ?: throw AssertionError("the screen shows no title and goods of ${sub.str("name")}: ${texts(screen.window.decorView)}")
        // Any goods name from outside the sub category fails the test, and that is what proves the
        // list was narrowed.
        assertTrue(shown.toString(), shown.none { it in others })
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aScreenWithoutAScreenNameCloses() {
        // A SCREEN intent that names no screen has nothing to load: the activity finishes at once.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.meltatec.intent.action.SCREEN").setClassName(app, ScreenActivity::class.java.name)
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, intent).setup().get()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theScrollToTopButtonTakesTheListBackToItsTop() {
        // A long list (a platform coupon's goods list, every goods): scrolled down, the round button shows; a tap
        // takes the list back to its first item.
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.meltatec.intent.action.SCREEN").setClassName(app, ScreenActivity::class.java.name)
            .putExtra("screen_name", "COUPON_GOODS_LIST").putExtra("coupon_sno", store.coupons.first { it.str("market_sno") == null }.long("sno").toString())
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, intent).setup().get()
        // A function rather than a value, so every lookup sees the composition as it is after the
        // latest draw.
        val root = { roots(screen.window.decorView).first() }
        // The list is the node that supports ScrollToIndex and whose texts include the text shown
        // at its top.
        val list = settle { draw(screen.window.decorView); all(root()).firstOrNull { it.config.contains(SemanticsActions.ScrollToIndex) && "추천 상품" in texts(it) } }
            ?: throw AssertionError("no goods list: ${texts(screen.window.decorView)}")
        // The button is a clickable node with a descendant whose content description matches; it
        // is looked up again on each call.
        val button = { all(root()).firstOrNull { n -> n.config.contains(SemanticsActions.OnClick) && all(n).any { "위로 가기 아이콘" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } } }
        // While the list is at its top, the button must be absent.
        assertTrue(button() == null)
        // Scrolling to index 3 moves the top text out of view, as the assertion after the button
        // check confirms.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        val shown = settle { draw(screen.window.decorView); button() } ?: throw AssertionError("no scroll-to-top button after scrolling")
        assertTrue("추천 상품" !in texts(screen.window.decorView))
        shown.config[SemanticsActions.OnClick].action!!.invoke()
        // Comparing with true also fails the test when settle yields null.
        assertTrue(settle { draw(screen.window.decorView); "추천 상품" in texts(screen.window.decorView) } == true)
    }

    @Test
    fun theBlackStatusBarOverTheScreensTopHasLightIcons() {
        // At the list's top the expanded header paints the status bar black, so its icons must be the light ones.
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.meltatec.intent.action.SCREEN").setClassName(app, ScreenActivity::class.java.name)
            .putExtra("screen_name", "COUPON_GOODS_LIST").putExtra("coupon_sno", store.coupons.first { it.str("market_sno") == null }.long("sno").toString())
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, intent).setup().get()
        // The block returns null, so nothing ends it early; this only gives 20 rounds of drawing
        // for the header to set the status bar.
        settle(20) { draw(screen.window.decorView); null }
        assertEquals(Color.BLACK, screen.window.statusBarColor)
        // isAppearanceLightStatusBars false means light icons, the ones readable on black.
        assertFalse(WindowInsetsControllerCompat(screen.window, screen.window.decorView).isAppearanceLightStatusBars)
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
