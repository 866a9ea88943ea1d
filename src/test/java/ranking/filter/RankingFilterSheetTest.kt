/*
 * Opens the market ranking filter sheet on the main screen with a default category and a
 * MarketType of -1L. It taps the first category and the first style that the backend's FilterAPI
 * offers, then taps the submit text. It checks that the result callback returns exactly those
 * choices and that the sheet's dialog is gone. The expected options come from the API itself
 * rather than from fixed names.
 */
package ranking.filter

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import action.ActionStyle
import app.di.AppComponent
import app.di.ComponentApplication
import app.market.ranking.MarketRankingFilterParams
import app.market.ranking.RankingFilterStartViewModel
import com.garlatec.android.all
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.meltatec.feature.ably.data.api.FilterAPI
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.commerce.domain.dto.MarketType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The market ranking's category/style filter (ActionStyle.MARKET_RANKING_FILTER), opened with the
 * arguments MarketFilterViewModel.selectIndex sends, its options from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RankingFilterSheetTest {
    @Test
    fun theRankingsOptionsShowAndTheChosenCategoryAndStyleComeBackOnSubmit() {
        val main = startMainScreen()
        settle(3) { false }
        // Builds the FilterAPI from the application's own AppComponent. The casts fail the test if
        // the Robolectric application is not a ComponentApplication with an AppComponent.
        val api = ((RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent).apiProvider.get().createApi(FilterAPI::class.java)
        // Fetched with the same -1L market type sno as the params below.
        val options = runBlocking { api.getMarketRankingFilterOptions(-1L) }
        // first() throws when the backend offers no category or style, so the test fails before
        // the sheet opens.
        val category = options.categoryOptions.first()
        val style = options.styles.first()

        // Filled by the callback passed last to openSheet. It stays null until a submit delivers a
        // result.
        var result: Map<String, Any?>? = null
        val params = MarketRankingFilterParams(RankingMarketFilterOption(CategoryFilterItem.default(), emptyList()), MarketType(-1L, "전체"), null)
        val sheet = openSheet<RankingFilterBottomSheet>(main, sheetFactory(ActionStyle.MARKET_RANKING_FILTER) { RankingFilterBottomSheet() },
            ActionStyle.MARKET_RANKING_FILTER, mapOf(RankingFilterStartViewModel.MARKET_RANKING_FILTER_PARAMS to params), "ranking-filter") { result = it }
        // Waits until the category's name is rendered in the sheet. `name!!` fails if the option
        // has no name.
        settle { texted(sheet, category.name!!) }

        // The clicks run in order: category, then style, then the submit button. Each click
        // settles inside click() before the next.
        click(texted(sheet, category.name!!)!!)
        click(texted(sheet, style.name)!!)
        click(texted(sheet, "바로보기")!!)
        settle { result }
        // The result map must hold a RankingMarketFilterOption under MARKET_RANKING_FILTER_RESULT,
        // or the cast fails.
        val chosen = result!![RankingFilterStartViewModel.MARKET_RANKING_FILTER_RESULT] as RankingMarketFilterOption
        assertEquals(category.sno, chosen.category.sno)
        // Exactly one style, the tapped one, must be selected, compared by value.
        assertEquals(listOf(style.value), chosen.selectedStyles.map { it.value })
        // Passes when the dialog is null or not showing.
        assertFalse(sheet.dialog?.isShowing == true)
    }

    /**
     * Returns the first node in the sheet whose Text list has an entry exactly equal to text, or
     * null. Partial matches do not count.
     */
    private fun texted(sheet: RankingFilterBottomSheet, text: String): SemanticsNode? =
        all(sheetRoot(sheet)).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun click(node: SemanticsNode) {
        // Walks from the node up through its parents, the node included, to the first one with an
        // OnClick action. first() throws when none has one.
        val target = generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        // The click action's Boolean result must be true.
        assertTrue(target.config[SemanticsActions.OnClick].action!!.invoke())
        settle(3) { false }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
