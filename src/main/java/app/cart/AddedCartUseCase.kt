/*
 * Fetches added cart items for an id and chosen options from the ranking repository, hands the
 * result's cart count to the user session, then returns the items.
 */
package app.cart

import app.repository.RankingRepository
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem
import user.UserSession

class AddedCartUseCase(

    private val userRepository: UserSession,
    private val cartRepository: RankingRepository,
) {
    suspend fun fetchAddedCarts(
        id: Long,
        items: List<ChosenOption>,
        flag: Boolean
    ): List<AddedCartItem> {
        return cartRepository.filterRanking(id, items, flag).run {
            userRepository.loadTab(cartsCount)
            this.addedCarts
        }
    }
}
