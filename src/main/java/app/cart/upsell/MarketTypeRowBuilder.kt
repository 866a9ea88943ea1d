package app.cart.upsell

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.clickableThrottle
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters

/**
 * Builds the market-type tab row inside a [LazyListScope].
 *
 * @param marketTypesProvider Returns the market types to show.
 * @param selectedMarketType The market type shown as selected, if any.
 * @param onMarketTypeSelected Callback invoked when the user taps a market type tab.
 */
class MarketTypeRowBuilder(private val marketTypesProvider: () -> List<RankingGoodsFilters.MarketType>, private val selectedMarketType: RankingGoodsFilters.MarketType?, private val onMarketTypeSelected: (RankingGoodsFilters.MarketType) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The provider is read once per invoke, so count and every index lookup below use the same
        // list.
        val marketTypes = marketTypesProvider()
        // Selection matches on sno rather than object equality. Test tags carry the index, so a
        // tab's tag changes if the list order changes.
        scope.items(
            count = marketTypes.size, key = null, contentType = { marketTypes[it]; null },
        ) { index ->
            marketTypes[index].let { type ->
                MarketTypeItem(
                    item = type, selected = type.sno == selectedMarketType?.sno, modifier = Modifier
                        .testTag(
                            "랭킹탭필터" + index,
                        )
                        .clickableThrottle(false) { onMarketTypeSelected(type) },
                )
            }
        }
    }
}
