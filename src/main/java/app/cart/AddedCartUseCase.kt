package app.cart

import app.repository.RankingRepository
import com.meltatec.feature.ably.domain.entity.cart.AddedCart
import java.util.ArrayList
import user.UserSession

class AddedCartUseCase(

    private val userRepository: UserSession,
    private val cartRepository: RankingRepository,
) {
    suspend fun fetchAddedCarts(
        id: Long,
        items: ArrayList<TopTabType>,
        flag: Boolean
    ): List<AddedCart> {
        // loadTab gets this response's cartsCount before its addedCarts are returned; both come
        // from the same filterRanking result.
        return cartRepository.filterRanking(id, items, flag).run {
            userRepository.loadTab(cartsCount)
            this.addedCarts
        }
    }
}
