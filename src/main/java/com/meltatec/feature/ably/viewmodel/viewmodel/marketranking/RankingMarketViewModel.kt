/*
 * Pages through the market ranking list for one market type, read from saved state, and an
 * optional age and filter-option pair. The loader registered in init fetches a page, submits it as
 * market item states and stores the next token, and it reports the end of paging when the server
 * sends no token. Changing the filter reloads from the first page, and reload clears stateHelper's
 * cache before the base reload.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.marketranking

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.Market
import com.meltatec.feature.ably.domain.dto.MarketType
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.ably.domain.dto.market.MarketList
import com.meltatec.feature.ably.domain.repository.MarketRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.state.market.MarketItemState
import com.meltatec.feature.ably.viewmodel.state.market.MarketState
import app.flow2.CacheHolder as ListIdFormatter
import com.meltatec.util.entity.logging.Logging

class RankingMarketViewModel(
    handle: SavedStateHandle,
    private val marketRepository: MarketRepository,
    private val marketStateFactory: MarketState.Factory,
    screenContext: ScreenContext
) : BaseViewModel2<MarketState, String>(screenContext) {

    companion object

    /**
     * A missing entry gives null, and the repository is then asked with a null sno.
     */
    val marketType: MarketType? = handle.get<MarketType>("MARKET_TYPE")
    private var selectedFilter: Pair<AgeTag, RankingMarketFilterOption>? = null

    private val stateHelper = ListIdFormatter()

    init {
        showMessage(MessageIds.rankingMarketMessage)
        launchTask {
            val marketList = marketRepository.getMarketList(it, marketType?.sno, selectedFilter)

            liveData.submitList(marketList.toMarketItems())
            liveData.commit()

            // A missing token is stored as an empty string, while the null check on the next line
            // still ends paging.
            nextToken = marketList.nextToken ?: ""
            // Paging ends once the server returns no next token
            return@launchTask marketList.nextToken == null
        }
        loadFirstPage()
    }

    fun setSelectedFilter(filter: Pair<AgeTag, RankingMarketFilterOption>) {
        // An equal pair returns without a reload, so reapplying the same filter keeps the loaded
        // pages.
        if (selectedFilter == filter) return
        selectedFilter = filter
        reload()
    }

    override fun reload() {
        stateHelper.cache.clear()
        super.reload()
    }

    private fun MarketList<Market>.toMarketItems(): List<MarketItemState> {
        return markets.map { market ->
            val marketRank = market.filteredRank
            // With no filter the safe calls give null, which counts as -1, so category reads as
            // not filtered, like age and style.
            val isFilteredCategory = (selectedFilter?.second?.category?.sno ?: -1L) != -1L
            // Age counts as filtered when its value is non-null, and style counts when at least
            // one style is selected; category sno 5 with a null age and no styles logs true, false
            // and false.
            val isFilteredAge = selectedFilter?.first?.value != null
            val isFilteredStyle = selectedFilter?.second?.selectedStyles.isNullOrEmpty().not()
            val logging = Logging(
                mapOf(
                    "MARKET_RANK" to marketRank?.toString(),
                    "IS_FILTERED_CATEGORY" to isFilteredCategory,
                    "IS_FILTERED_AGE" to isFilteredAge,
                    "IS_FILTERED_STYLE" to isFilteredStyle,
                    "LIST_INDEX" to stateHelper.format(listId)
                ),
                null
            )
            marketStateFactory.create(market, logging)
        }
    }
}
