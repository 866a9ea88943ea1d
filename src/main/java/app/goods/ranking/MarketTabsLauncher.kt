/*
 * Builds the market tab fragments once, from the first non-empty market type list: one
 * RankingFilterFragment per type. It then restores and selects the saved tab.
 */
package app.goods.ranking

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketTabsLauncher(private val host: RankingMarketTabFragment) {
    fun start(scope: CoroutineScope) {
        scope.launch {
            host.marketTabViewModel.marketTypes.collect { marketTypes ->
                if (host.tabFragments.isEmpty() && marketTypes.isNotEmpty()) {
                    host.tabFragments.addAll(
                        marketTypes.map { marketType ->
                            RankingFilterFragment().apply {
                                arguments = bundleOf("MARKET_TYPE" to marketType)
                            }
                        }
                    )
                    host.marketTabViewModel.restoreSelectedIndex()
                    val idx = host.marketTabViewModel.selectedIndexState.value
                    // The restored index must fall within marketTypes, or the lookup throws.
                    host.onClickMarketTypeTab(marketTypes[idx], idx)
                }
            }
        }
    }
}
