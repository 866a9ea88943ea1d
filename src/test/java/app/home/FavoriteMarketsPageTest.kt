package app.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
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

/** Favourite markets from the start: a market made a favourite on the home tab's market page shows on the like tab's favourite-markets page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FavoriteMarketsPageTest {
    @Test
    fun aFavouredMarketShowsOnTheLikeTabsMarketPage() {
        val app = RuntimeEnvironment.getApplication()
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val toMain = settle { shadowOf(splash).nextStartedActivity } ?: throw AssertionError("the splash started no screen")
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val root = main.window.decorView

        // The home tab's upper tab "마켓" opens the market page.
        val tab = settle { node(root) { SemanticsActions.OnClick in it.config && "마켓" in texts(it) } }
            ?: throw AssertionError("the home tab shows no market tab: " + texts(root))
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        val names = store.markets.map { it.get("name").asString }
        // A market's heart: its favourite state and count (e.g. "3,419").
        val count = Regex("[0-9][0-9,]*")
        val heart = settle { node(root) { n -> n.config.getOrNull(SemanticsProperties.Selected) != null && texts(n).any { count.matches(it) } } }
            ?: throw AssertionError("the market page lists no markets: " + texts(root))
        val shown = texts(root)
        assertTrue(shown.toString(), names.count { it in shown } >= 2)

        // Its click: the backend keeps the market as the user's favourite, and the heart shows it.
        val row = generateSequence(heart) { it.parent }.first { p -> texts(p).any { it in names } }
        val name = texts(row).first { it in names }
        val sno = store.markets.first { it.get("name").asString == name }.get("sno").asLong
        assertEquals(false, heart.config.getOrNull(SemanticsProperties.Selected))
        val tap = generateSequence(listOf(heart)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            .first { SemanticsActions.OnClick in it.config }
        tap.config[SemanticsActions.OnClick].action!!.invoke()
        settle { store.favoriteDelta[sno]?.takeIf { it > 0 } } ?: throw AssertionError("the backend kept no favourite for $name")
        val after = settle { node(root) { n -> n.id == heart.id && n.config.getOrNull(SemanticsProperties.Selected) == true } }
        assertTrue("the heart of $name shows no favourite", after != null)

        // The like tab ("찜" in the bottom bar), then its favourite-markets page.
        click(main, "찜")
        click(main, main.getString(com.garlatec.android.R.string.like_market_tab))
        val page = settle { fragmentsOf(main).firstOrNull { it is HomeFragment && it.view != null }?.view?.takeIf { v -> name in texts(v) } }
            ?: throw AssertionError("the favourite-markets page does not show $name: " + texts(root))
        // Only the favourite shows there, with its count of new goods.
        assertTrue(texts(page).toString(), "+1" in texts(page) && names.filter { it != name }.none { it in texts(page) })
    }

    /** Clicks the view or Compose node showing [text] (the nearest clickable one around it). */
    private fun click(activity: android.app.Activity, text: String) {
        val root = activity.window.decorView
        val done = settle {
            val view = views(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text && it.isShown }
            if (view != null) {
                generateSequence(view) { it.parent as? View }.first { it.isClickable || it.parent !is View }.performClick()
                true
            } else node(root) { SemanticsActions.OnClick in it.config && text in texts(it) }?.let {
                it.config[SemanticsActions.OnClick].action!!.invoke()
                true
            }
        }
        if (done == null) throw AssertionError("nothing shows '$text': " + texts(root))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun fragmentsOf(activity: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> {
        fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    private fun <T> settle(done: () -> T?): T? {
        repeat(100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
        }
        return null
    }

    private fun node(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? = when (view) {
        is RootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, match)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), match) }
        else -> null
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, match) } ?: node.takeIf(match)

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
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
