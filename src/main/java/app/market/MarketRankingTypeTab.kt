/*
 * Draws the market ranking type tab row from a view model's selected index and market type list.
 * MarketRankingTypeTabs collects both flows with lifecycle awareness and wraps them in remembered
 * provider lambdas and a selection handler. It hands these to TypeTabRow, which lays out the row
 * and the tabs inside it.
 */
package app.market

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flags.RankingMarketTypeViewModel
import app.ui2.AppColors
import com.meltatec.feature.commerce.domain.dto.MarketType

@Composable
fun TypeTabRow(
    modifier: Modifier,
    selectedIndexProvider: () -> Int,
    tabsProvider: () -> List<MarketType>,
    onTabSelected: (Int) -> Unit,
) {
    // Reading the provider here means TypeTabRow recomposes when the selected index changes;
    // MarketTypeTabs gets the provider itself.
    MarketRankingTabRow(
        selectedIndexProvider(),
        modifier =
            modifier
                .testTag("랭킹마켓필터")
                .padding(top = 12.dp)
                .fillMaxWidth(),
        backgroundColor = AppColors.white,
        topOffsetPixels = 8,
    ) {
        MarketTypeTabs(
            tabsProvider = tabsProvider,
            selectedIndex = selectedIndexProvider,
            onTabSelected = onTabSelected,
        )
    }
}

@Composable
fun MarketRankingTypeTabs(
    viewModel: RankingMarketTypeViewModel,
    onClickMarketTypeTab: (MarketType, Int) -> Unit,
) {
    val selectedIndexState = viewModel.selectedIndexState.collectAsStateWithLifecycle()
    val marketTypesState = viewModel.marketTypes.collectAsStateWithLifecycle()

    // Each provider is remembered per State object, so the same lambda is passed on every
    // recomposition and the value is read only where the lambda is invoked.
    val selectedIndexProvider =
        remember(selectedIndexState) {
            { selectedIndexState.value }
        }

    val tabsProvider =
        remember(marketTypesState) {
            { marketTypesState.value }
        }

    // Looks up the tab at the clicked index in the current list; an index outside that list
    // throws.
    val onTabSelected =
        remember(onClickMarketTypeTab, marketTypesState) {
            { index: Int ->
                onClickMarketTypeTab(marketTypesState.value[index], index)
            }
        }

    TypeTabRow(
        modifier = Modifier,
        selectedIndexProvider = selectedIndexProvider,
        tabsProvider = tabsProvider,
        onTabSelected = onTabSelected,
    )
}
