package app.effect2

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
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
import app.alert.PrimaryAlertDialog
import app.effect3.EffectRegistryFactory
import app.navigation.CopyText
import app.navigation.DialogEvent
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
 * Effects a screen sends, carried out by the running main screen through the handlers the
 * program's start registers for it: an alert dialog answering its caller, and a copy to the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ScreenEffectsTest {
    @Test
    fun theMainScreenShowsAnAlertThatAnswersAndCopiesText() {
        val main = startMainScreen()
        val registry = EffectRegistryFactory.create(main.effectHandlerMap)

        val answers = mutableListOf<Boolean>()
        runBlocking {
            main.runEffects(registry, DialogEvent.AlertDialogEvent(title = "쿠폰 만료", message = "쿠폰이 곧 만료돼요",
                positiveText = "확인", negativeText = "닫기", onResult = { answers += it }))
        }
        settle()
        val dialog = main.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY") as PrimaryAlertDialog
        val decor = dialog.dialog!!.window!!.decorView
        // Drawing lays the dialog out (Robolectric runs no traversal for a dialog's window).
        decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        val root = find(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root).map { it.replace('\u00A0', ' ') }
        assertTrue(shown.toString(), "쿠폰 만료" in shown && "쿠폰이 곧 만료돼요" in shown)
        clickable(root).first { node -> texts(node).any { it.replace('\u00A0', ' ') == "확인" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(listOf(true), answers)

        runBlocking { main.runEffects(registry, CopyText.CopyTextMessage("coupon code", "WELCOME3000")) }
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("WELCOME3000", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun startMainScreen(): MainActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        repeat(100) { if (next == null) { settleOnce(); next = shadowOf(splash).nextStartedActivity } }
        val main = Robolectric.buildActivity(MainActivity::class.java, next ?: throw AssertionError("the splash started no screen")).setup().get()
        settle()
        return main
    }

    private fun settleOnce() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun settle() = repeat(40) { settleOnce() }

    private fun find(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer(BackendStore.load()).start(0)
        }
    }
}
