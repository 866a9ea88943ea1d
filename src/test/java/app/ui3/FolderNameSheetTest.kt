package app.ui3

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The folder name sheet (ActionStyle.FOLDER_NAME) opened from the main screen the way the program's
 * dialog handler opens it (a folder rename passes the folder's title; a new folder passes "").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FolderNameSheetTest {
    @Test
    fun theSheetStartsFromTheTitleAndReturnsTheTypedNameButNoEmptyName() {
        val main = startMainScreen()
        var result: Map<String, Any?>? = null
        val sheet = openSheet(main, "봄 코디") { result = it }
        val root = root(sheet)
        val field = nodes(root).first { it.config.contains(SemanticsActions.SetText) }
        assertEquals("봄 코디", field.config.getOrNull(SemanticsProperties.EditableText)?.text)

        // An emptied name can't be submitted: the button is disabled and nothing comes back.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        settle { false }
        val button = nodes(root(sheet)).first { n -> texts(n).contains("확인") && n.config.contains(SemanticsActions.OnClick) }
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
        assertNull(result)

        // A typed name comes back under "title" and the sheet closes.
        nodes(root(sheet)).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("여름 원피스"))
        settle { false }
        nodes(root(sheet)).first { n -> texts(n).contains("확인") && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { result != null }
        assertEquals(mapOf("title" to "여름 원피스"), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    private fun startMainScreen(): MainActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        settle { next = shadowOf(splash).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next ?: throw AssertionError("the splash started no screen")).setup().get()
        settle { false }
        return main
    }

    /** A FOLDER_NAME request handled as the program's dialog handler handles it. */
    private fun openSheet(main: MainActivity, title: String, onResult: (Map<String, Any?>) -> Unit): RenameFolderSheet {
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // FOLDER_NAME with RenameFolderSheet, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.FOLDER_NAME) RenameFolderSheet().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.FOLDER_NAME, mapOf("title" to title), onResult, tag = "folder-name")
            )
        }
        settle { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("folder-name") as RenameFolderSheet
        assertTrue(sheet.dialog?.isShowing == true)
        return sheet
    }

    private fun root(sheet: RenameFolderSheet): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun find(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun settle(done: () -> Boolean) {
        repeat(60) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer(BackendStore.load()).start(0)
        }
    }
}
