package app.config.constants

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val next = settle { shadowOf(splash).nextStartedActivity } ?: throw AssertionError("the splash started no screen")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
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

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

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
