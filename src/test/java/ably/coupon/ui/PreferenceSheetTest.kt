package ably.coupon.ui

import action.ActionStyle
import com.garlatec.android.clickText
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.feature.ably.domain.dto.select.Selection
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
        val sheet = openSheet<PreferenceSheet>(main, sheetFactory(ActionStyle.Tertiary) { PreferenceSheet() }, ActionStyle.Tertiary, mapOf("REQUEST" to selections), "preference") { result = it }
        // The first selection starts open: its options show, the second's don't.
        val shown = texts(sheetRoot(sheet))
        listOf("키", "150~160", "체형", "저장하기").forEach { assertTrue(it, shown.contains(it)) }
        assertFalse(shown.contains("보통"))

        // Saving before every selection has a choice sends nothing.
        click(sheet, "150~160")
        assertTrue(texts(sheetRoot(sheet)).contains("보통"))
        click(sheet, "저장하기")
        assertNull(result)

        // The second choice closes the list; saving returns both indices and closes the sheet.
        click(sheet, "통통")
        assertFalse(texts(sheetRoot(sheet)).contains("보통"))
        click(sheet, "저장하기")
        settle(60) { result }
        assertEquals(mapOf("RESPONSE" to listOf(1, 2)), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    private fun click(sheet: PreferenceSheet, text: String) {
        clickText(sheetRoot(sheet), text)
        settle(60) { false }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
