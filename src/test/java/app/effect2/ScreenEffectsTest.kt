/*
 * Sends two effects to the running main screen under Robolectric, through a registry built from
 * the main screen's effect handler map. An alert dialog event must show its title and message, and
 * its positive button must pass true to the event's onResult. A copy-text message must put its
 * text on the clipboard. The settle calls with a null block only let pending work run between
 * steps.
 */
package app.effect2

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import app.alert.PrimaryAlertDialog
import app.effect3.EffectRegistryFactory
import app.navigation.CopyText
import app.navigation.DialogEvent
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        // The block is always null, so settle just runs its rounds and lets the main screen finish
        // starting before the registry is built.
        settle(40) { null }
        // The registry is built from the main screen's own handler map, so the effects go to its
        // handlers.
        val registry = EffectRegistryFactory.create(main.effectHandlerMap)

        val answers = mutableListOf<Boolean>()
        // runEffects is called inside runBlocking, so the effect has been handed over before the
        // test goes on.
        runBlocking {
            main.runEffects(registry, DialogEvent.AlertDialogEvent(title = "쿠폰 만료", message = "쿠폰이 곧 만료돼요",
                positiveText = "확인", negativeText = "닫기", onResult = { answers += it }))
        }
        settle(40) { null }
        // The cast fails if the dialog was not added under this tag.
        val dialog = main.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY") as PrimaryAlertDialog
        val decor = dialog.dialog!!.window!!.decorView
        // Drawing lays the dialog out (Robolectric runs no traversal for a dialog's window).
        draw(decor)
        val root = find(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        // Non-breaking spaces are turned into plain spaces so the texts match the literals.
        val shown = texts(root).map { it.replace('\u00A0', ' ') }
        assertTrue(shown.toString(), "쿠폰 만료" in shown && "쿠폰이 곧 만료돼요" in shown)
        // The button is the clickable node whose text, with spaces normalised, is the positive
        // text.
        clickable(root).first { node -> texts(node).any { it.replace('\u00A0', ' ') == "확인" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(40) { null }
        // Exactly one answer, true, must have come back from the positive button.
        assertEquals(listOf(true), answers)

        runBlocking { main.runEffects(registry, CopyText.CopyTextMessage("coupon code", "WELCOME3000")) }
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item must hold the copied text and not its label.
        assertEquals("WELCOME3000", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Only started for its side effect; no test reads the store.
            startBackend()
        }
    }
}
