/*
 * Checks the single-choice filter sheet end to end: it starts the main screen, opens a
 * ComposeSheetFragment through the sheet factory with three age items and no selection, and taps
 * one row. The callback passed to openSheet stores what the sheet reports, and the test reads it
 * only after settle has waited for it. The backend is started once for the class before any test
 * runs.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import action.ActionStyle
import app.market.ranking.RankingFilterStartViewModel
import com.garlatec.android.all
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The single-choice filter sheet (ActionStyle.FILTER_SINGLE), opened with the arguments the market
 * ranking's age chip sends (MarketFilterViewModel.onAgeTagClicked).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FilterSingleSheetTest {
    @Test
    fun theAgesShowAndTheTappedOneComesBackUnderTheQueryName() {
        val main = startMainScreen()
        // The block never yields a value, so settle only waits out its span before the sheet is
        // opened.
        settle(3) { false }
        // Stays null until the sheet reports a choice through the callback below.
        var result: Map<String, Any?>? = null
        // "__QUERY_NAME" names the key the chosen value comes back under; here that is the age
        // key.
        val sheet = openSheet<ComposeSheetFragment>(main, sheetFactory(ActionStyle.FILTER_SINGLE) { ComposeSheetFragment() }, ActionStyle.FILTER_SINGLE, mapOf(
            "__QUERY_NAME" to RankingFilterStartViewModel.AGE_KEY,
            "list" to listOf(FilterSingleItem(text = "전체", queryValue = null), FilterSingleItem(text = "20대 초반", queryValue = "20"), FilterSingleItem(text = "20대 중반", queryValue = "23")),
            "selected" to null,
        ), "age-filter") { result = it }

        val shown = texts(sheet.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("전체", "20대 초반", "20대 중반")))
        // The text node may not carry the click itself, so the next line climbs its parents to the
        // first clickable one.
        val row = all(sheetRoot(sheet)).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "20대 중반" } }
        generateSequence(row) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { result }
        // "20대 중반" carries queryValue "23" in the list passed above.
        assertEquals("23", result!![RankingFilterStartViewModel.AGE_KEY])
        // A tap on a row also closes the sheet.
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
