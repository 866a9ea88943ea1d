package app.cart.upsell

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters

/** Invokes [onSelect] for the given [category]. */
internal suspend fun SubCategorySelectAction(onSelect: (RankingGoodsFilters.SubCategory) -> Unit, category: RankingGoodsFilters.SubCategory) {
    // Runs onSelect directly. Nothing here suspends.
    onSelect(category)
}
