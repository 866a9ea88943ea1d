package ably.coupon.ui

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import com.garlatec.android.all
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.main.MainActivity
import com.meltatec.feature.ably.domain.dto.select.Selection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The preference sheet (ActionStyle.Tertiary) opened from the main screen the way the program's
 * dialog handler opens it, with its selections under "REQUEST".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class PreferenceSheetTest {
    @Test
    fun eachChoiceOpensTheNextSelectionAndSavingReturnsTheChosenIndicesOnceAllAreChosen() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        val selections = arrayListOf(
            Selection("키", listOf("150 이하", "150~160", "160 이상")),
            Selection("체형", listOf("마름", "보통", "통통")),
        )
        val sheet = openSheet(main, selections) { result = it }
        // The first selection starts open: its options show, the second's don't.
        val shown = texts(root(sheet))
        listOf("키", "150~160", "체형", "저장하기").forEach { assertTrue(it, shown.contains(it)) }
        assertFalse(shown.contains("보통"))

        // Saving before every selection has a choice sends nothing.
        click(sheet, "150~160")
        assertTrue(texts(root(sheet)).contains("보통"))
        click(sheet, "저장하기")
        assertNull(result)

        // The second choice closes the list; saving returns both indices and closes the sheet.
        click(sheet, "통통")
        assertFalse(texts(root(sheet)).contains("보통"))
        click(sheet, "저장하기")
        settle(60) { result }
        assertEquals(mapOf("RESPONSE" to listOf(1, 2)), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    private fun click(sheet: PreferenceSheet, text: String) {
        all(root(sheet)).first { n -> texts(n).contains(text) && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(60) { false }
    }

    /** A Tertiary request handled as the program's dialog handler handles it. */
    private fun openSheet(main: MainActivity, selections: ArrayList<Selection>, onResult: (Map<String, Any?>) -> Unit): PreferenceSheet {
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // Tertiary with PreferenceSheet, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.Tertiary) PreferenceSheet().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.Tertiary, mapOf("REQUEST" to selections), onResult, tag = "preference")
            )
        }
        settle(60) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("preference") as PreferenceSheet
        assertTrue(sheet.dialog?.isShowing == true)
        return sheet
    }

    private fun root(sheet: PreferenceSheet): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
