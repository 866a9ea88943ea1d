/*
 * Adapts the host into a one-argument function, so each category passed in goes straight to the
 * host's selectCategory.
 */
package app.cart.upsell

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import app.ranking.filter.RankingFilterHost

class CategorySelectRef(
    private val host: RankingFilterHost
) : (RankingGoodsFilters.Category) -> Unit {
    override fun invoke(category: RankingGoodsFilters.Category) = host.selectCategory(category)
}
