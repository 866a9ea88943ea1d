package app.goods.ranking

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import java.time.Duration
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

/** The rankings job from the start: the home tab's ranking page lists the backend's goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RankingPageTest {
    @Test
    fun theHomeTabsRankingPageListsTheBackendsGoods() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val next = settle { shadowOf(splash).nextStartedActivity } ?: throw AssertionError("the splash started no screen")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle { null }

        // The user swipes the home tab's pages to the ranking page.
        val pager = views(main.window.decorView).filterIsInstance<ViewPager>()
            .firstOrNull { pager -> (0 until (pager.adapter?.count ?: 0)).any { pager.adapter?.getPageTitle(it)?.toString()?.contains("랭킹") == true } }
            ?: throw AssertionError("the home tab has no ranking page")
        val page = (0 until pager.adapter!!.count).first { pager.adapter?.getPageTitle(it)?.toString()?.contains("랭킹") == true }
        pager.currentItem = page
        val names = store.goods.map { it.get("name").asString }.toSet()
        var texts = emptyList<String>()
        for (frame in 1..10) {
            settle { null }
            draw(main.window.decorView)
            val ranking = fragments(main.supportFragmentManager).firstOrNull { it is GoodsRankingFragment }?.view
                ?: throw AssertionError("the ranking page shows no ranking screen")
            texts = texts(ranking)
            if (texts.count { it in names } >= 2) break
        }
        val shown = texts.filter { it in names }
        assertTrue(texts.toString(), shown.size >= 2)
    }

    private fun draw(view: View) =
        view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

    private fun settle(done: () -> Intent?): Intent? {
        repeat(100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
        }
        return null
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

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
