/*
 * Opens the market entry-request sheet with "SEARCH_KEYWORD" and checks that the keyword fills its
 * text field. It then replaces the text and taps the request button. The result callback is the
 * test's only sign that the backend took the request, so the test waits on it and then expects an
 * empty map and a closed dialog.
 */
package ably.coupon.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import action.ActionStyle
import com.garlatec.android.clickText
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The market entry-request sheet (ActionStyle.INPUT_NON_ENTRY_MARKET), opened the way the search
 * results' "no such market" item (app/coupon/state2/NonEntryMarketItem) asks the dialog handler to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MarketEntryRequestSheetTest {
    @Test
    fun theSheetStartsFromTheSearchedNameAndSendsTheTypedMarketAsAnEntryRequest() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        val sheet = openSheet<MissionBottomSheet>(main, sheetFactory(ActionStyle.INPUT_NON_ENTRY_MARKET) { MissionBottomSheet() },
            ActionStyle.INPUT_NON_ENTRY_MARKET, mapOf("SEARCH_KEYWORD" to "봄날"), "entry") { result = it }
        assertTrue(texts(sheetRoot(sheet)).contains("찾고 있는 마켓명을 입력해 주세요"))
        // The first node that takes SetText is the sheet's input, and its EditableText must
        // already hold the keyword before anything is typed.
        val field = all(sheetRoot(sheet)).first { it.config.contains(SemanticsActions.SetText) }
        assertEquals("봄날", field.config.getOrNull(SemanticsProperties.EditableText)?.text)

        // SetText replaces the whole text, so the name sent is the full new string, not the
        // keyword with more text added.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("봄날의 옷장"))
        settle(60) { false }
        clickText(sheetRoot(sheet), "입점 요청하기")
        // The backend took the request (a refused one sends no answer); the sheet closes.
        settle(100) { result }
        // An empty map rather than null means the sheet did answer, only with no keys, and so
        // closed on success.
        assertEquals(emptyMap<String, Any?>(), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
