/*
 * Holds a category and a callback; invoke passes the stored category to that callback.
 */
package app.cart.upsell

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters

internal class CategoryCallback(
    val callback: (RankingGoodsFilters.Category) -> Unit,
    val category: RankingGoodsFilters.Category
) {
    suspend fun invoke() {
        callback(category)
    }
}
