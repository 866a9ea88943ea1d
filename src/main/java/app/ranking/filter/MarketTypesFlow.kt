/*
 * Re-exposes the market vertical types of a filters state flow as a flow of their own, emitting
 * each filters value's marketVerticalTypes list to whoever collects it.
 */
package app.ranking.filter

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MarketTypesFlow(
    private val filtersFlow: MutableStateFlow<RankingGoodsFilters>,
) : Flow<List<RankingGoodsFilters.MarketType>> {
    override suspend fun collect(collector: FlowCollector<List<RankingGoodsFilters.MarketType>>) {
        filtersFlow.collect(
            object : FlowCollector<RankingGoodsFilters> {
                override suspend fun emit(value: RankingGoodsFilters) {
                    // Each upstream filters value yields one emission, even when its list equals
                    // the previous one.
                    collector.emit(value.marketVerticalTypes)
                }
            }
        )
    }
}
