/*
 * Applies a filter option from a result map to the view model and then signals a filter change. A
 * missing or wrongly typed entry is ignored.
 */
package app.market.ranking

import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption

class FilterResultHandler(
    private val viewModel: MarketFilterViewModel,
) : (Map<String, Any?>) -> Unit {
    override fun invoke(args: Map<String, Any?>) {
        val newFilterOption =
            args[RankingFilterStartViewModel.MARKET_RANKING_FILTER_RESULT] as? RankingMarketFilterOption

        newFilterOption?.let { filterOption ->
            viewModel.applyFilterOption(filterOption)
            viewModel.onFilterChanged()
        }
    }
}
