/*
 * Adapts the host into a one-argument function, so each sub-category passed in goes straight to
 * the host's selectSubCategory.
 */
package app.cart.upsell

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import app.ranking.filter.RankingFilterHost

class SubCategorySelectRef(
    private val host: RankingFilterHost
) : (RankingGoodsFilters.SubCategory) -> Unit {
    override fun invoke(subCategory: RankingGoodsFilters.SubCategory) =
        host.selectSubCategory(subCategory)
}
