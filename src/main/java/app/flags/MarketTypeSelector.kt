/*
 * Callable step that applies a market type choice to a RankingMarketTypeViewModel. A type that is
 * already selected is ignored. Otherwise its sno goes into saved state and preferences, and a
 * filter-click event is logged except on the first load. The first-load flag is then cleared.
 */
package app.flags

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.commerce.domain.dto.MarketType
import kotlinx.coroutines.CoroutineScope

class MarketTypeSelector(
    private val marketType: MarketType,
    private val viewModel: RankingMarketTypeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (marketType.sno == viewModel.savedMarketSno.value) return

        viewModel.savedMarketSno.value = marketType.sno

        viewModel.preferenceProvider.edit {
            putLong(viewModel.savedMarketSno.value ?: -1L, "LAST_VISIT_RANKING_MARKET_MARKET_TYPE")
        }

        // The first selection after the screen opens is not logged as a user click.
        if (viewModel.isFirstLoad.not()) {
            viewModel.screenContext.tracker.trackEvent(
                event = AnalyticsEvent.CLICK_TYPE_FILTER,
                params = mapOf(AnalyticsParam.MARKET_TYPE.toPair(marketType.name)),
            )
        }
        viewModel.isFirstLoad = false
    }
}
