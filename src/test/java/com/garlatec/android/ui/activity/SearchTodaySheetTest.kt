package com.garlatec.android.ui.activity

import android.Manifest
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
import backend.BackendServer
import backend.BackendStore
import backend.GoodsQuery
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

/** The today-delivery search sheet (SEARCH_TODAY): it lists the backend's recommended keywords; a typed keyword opens the search for today-delivery goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SearchTodaySheetTest {
    @Test
    fun sheetListsRecommendedKeywordsAndSearchesTheTypedOne() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val toMain = settle { shadowOf(splash).nextStartedActivity } ?: throw AssertionError("the splash started no screen")
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()

        // The program's intent for the sheet resolves, through the manifest, to SearchTodayActivity.
        val open = Intent("com.meltatec.intent.action.SEARCH_TODAY").setPackage(app.packageName).putExtra("delivery_type", "today")
        val resolved = app.packageManager.resolveActivity(open, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(SearchTodayActivity::class.java.name, resolved?.activityInfo?.name)
        ShadowChoreographer.setPaused(true)
        val sheet = Robolectric.buildActivity(SearchTodayActivity::class.java, Intent(open).setClassName(app, SearchTodayActivity::class.java.name))
            .setup().get()

        // The sheet lists the backend's recommended keywords under its title.
        val recommended = GoodsQuery.ranking(store).take(10)
        val shown = settle { texts(sheet.window.decorView).takeIf { t -> recommended.all { it in t } } }
            ?: throw AssertionError("recommended keywords not shown: " + texts(sheet.window.decorView))
        assertTrue(shown.toString(), "오늘출발 추천 키워드" in shown)

        // A typed keyword, submitted from the keyboard, opens the search for today-delivery goods.
        val keyword = "니트"
        val field = settle { node(sheet.window.decorView) { SemanticsActions.SetText in it.config } }
            ?: throw AssertionError("the sheet shows no search field")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(keyword))
        settle { null }
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        val toSearch = settle { shadowOf(sheet).nextStartedActivity } ?: throw AssertionError("the search was not opened")
        assertEquals("com.meltatec.intent.action.SEARCH", toSearch.action)
        assertEquals(keyword, toSearch.getStringExtra("query"))
        assertEquals("today", toSearch.getStringExtra("delivery_type"))
        assertTrue(sheet.isFinishing)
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
