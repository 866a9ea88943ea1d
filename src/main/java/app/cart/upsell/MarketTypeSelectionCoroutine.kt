/*
 * Suspending action that reports a fixed choice: each run calls onClickMarketType with the
 * marketType captured when it was built.
 */
package app.cart.upsell

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters

class MarketTypeSelectionCoroutine(
    private val onClickMarketType: Function1<RankingGoodsFilters.MarketType, Unit>,
    private val marketType: RankingGoodsFilters.MarketType,
) : suspend () -> Unit {

    override public suspend operator fun invoke() {
        onClickMarketType(marketType)
    }
}
