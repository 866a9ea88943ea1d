/*
 * Binds a callback to one age, giving a suspend lambda that calls the callback with that age.
 */
package app.cart.upsell

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters

class AgeSelectInvoker(
    private val onSelected: (RankingGoodsFilters.Age) -> Unit,
    private val age: RankingGoodsFilters.Age
) : suspend () -> Unit {
    override suspend fun invoke() = onSelected(age)
}
