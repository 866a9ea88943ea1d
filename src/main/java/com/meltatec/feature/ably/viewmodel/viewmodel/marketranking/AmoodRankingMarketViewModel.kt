/*
 * Loads ranked markets page by page from the repository and publishes them through the list
 * handling of BaseViewModel2, keyed by a String token. The page loader receives the previous
 * page's token, submits that page's markets as MarketItemState items and stores the next token for
 * the following call. Each item carries logging built from its rank and the formatted list id.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.marketranking

import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.Market
import com.meltatec.feature.ably.domain.dto.market.MarketList
import com.meltatec.feature.ably.domain.repository.MarketRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.state.market.MarketItemState
import com.meltatec.feature.ably.viewmodel.state.market.MarketState
import app.flow2.CacheHolder as ListIdFormatter
import com.meltatec.util.entity.logging.Logging

class AmoodRankingMarketViewModel(
    private val marketRepository: MarketRepository,
    private val marketStateFactory: MarketState.Factory,
    screenContext: ScreenContext,
) : BaseViewModel2<MarketState, String>(screenContext) {

    private val listIdFormatter = ListIdFormatter()

    init {
        setMessage(MessageIds.amoodRankingMarket)
        // 다음 키로 페이지네이션 처리, 더 이상 다음 키가 없으면 true
        setPageLoader {
            // it is the token stored by setNextToken after the previous page.
            marketRepository.fetchMarkets(screenContext = screenContext, nextToken = it)
                .run {
                    submitList(listData, toMarketStates(this))
                    listData.notifyChanged()
                    // A null token is stored as an empty string, while the loader's result still
                    // signals the end from the null.
                    setNextToken(nextToken.orEmpty())
                    nextToken == null
                }
        }
        loadMarkets()
    }

    private fun toMarketStates(marketList: MarketList<Market>): List<MarketItemState> {
        // MARKET_RANK is null for markets without a filteredRank, and every item in a page gets
        // the same formatted listId.
        return marketList.markets.map { market ->
            marketStateFactory.create(
                market,
                Logging(
                    mapOf(
                        "MARKET_RANK" to market.filteredRank?.toString(),
                        "LIST_INDEX" to listIdFormatter.format(
                            marketList.listId
                        )
                    ),
                    null,
                ),
            )
        }
    }
}
