/*
 * Opens the mission completion sheet through open, with CompleteExploreMissionParams under
 * "PARAMS", and checks its two forms. In the first form, the button starts the params' link, then
 * answers and closes. In the second, the button only closes the sheet and starts nothing.
 */
package ably.coupon.ui

import action.ActionStyle
import android.content.Intent
import app.constants3.CompleteExploreMissionParams
import androidx.compose.ui.semantics.SemanticsActions
import com.garlatec.android.all
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Missions: the explore mission's completion sheet (ActionStyle.Secondary) as ExploreMissionViewModel
 * opens it once a mission is rewarded, with the reward under "PARAMS".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MissionCompleteSheetTest {
    /**
     * Starts a fresh main screen on each call and returns it paired with the sheet, so each test
     * reads started activities from its own screen.
     */
    private fun open(params: CompleteExploreMissionParams, onResult: (Map<String, Any?>) -> Unit) = startMainScreen().let { main ->
        settle(60) { false }
        main to openSheet<HeightInputSheet>(main, sheetFactory(ActionStyle.Secondary) { HeightInputSheet() }, ActionStyle.Secondary, mapOf("PARAMS" to params), "mission-complete", onResult)
    }

    @Test
    fun withMissionsLeftTheButtonOpensTheMissionsAndCloses() {
        var result: Map<String, Any?>? = null
        // The 2 and the 6 appear as the "2장" and "총 6장" texts, and true selects the form with the
        // mission button.
        val (main, sheet) = open(CompleteExploreMissionParams(2, "EXPLORE", 6, true, "shopapp://screens?screen_name=TODAY")) { result = it }
        val shown = texts(sheetRoot(sheet))
        listOf("오늘 총 6장 획득", "잠깐! 15초 투자하고\n교환권 더 받아가세요", "교환권 2장 획득!", "미션 하러 가기").forEach { assertTrue("$it in $shown", it in shown) }
        tap(sheet, "미션 하러 가기")
        // The started intent's data must be exactly the link string passed in the params.
        val opened: Intent = settle(60) { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the mission link opened nothing")
        assertEquals("shopapp://screens?screen_name=TODAY", opened.dataString)
        // The button also answers the opener; the wait for result lets the dismissal happen before
        // the dialog is checked.
        settle(60) { result }
        assertFalse(sheet.dialog?.isShowing == true)
    }

    @Test
    fun withNoMissionsLeftTheButtonOnlyCloses() {
        // With false, the sheet takes the closing form, and 10 is the total shown in its message.
        val (main, sheet) = open(CompleteExploreMissionParams(1, "EXPLORE", 10, false, "shopapp://screens?screen_name=TODAY")) { }
        val shown = texts(sheetRoot(sheet))
        listOf("오늘의 미션 완료", "교환권\n총 10장 획득했어요", "확인").forEach { assertTrue("$it in $shown", it in shown) }
        tap(sheet, "확인")
        settle(60) { sheet.dialog?.isShowing != true }
        assertFalse(sheet.dialog?.isShowing == true)
        // A null next started activity shows that this form's button opened nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** Taps the innermost node that shows [text] and takes clicks (the sheet's background and panel take clicks too). */
    private fun tap(sheet: HeightInputSheet, text: String) =
        all(sheetRoot(sheet)).last { n -> text in texts(n) && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
