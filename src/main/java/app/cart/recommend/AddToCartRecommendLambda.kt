/*
 * Asks the recommend-goods repository for add-to-cart recommendations for the goods, inside the
 * given coroutine scope, unless the repository already reports a recommendation as shown for this
 * cart key.
 */
package app.cart.recommend

import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetRequestType
import com.meltatec.feature.commerce.domain.entity.goods.AddCartableGoods
import kotlinx.coroutines.CoroutineScope

class AddToCartRecommendLambda(
    private val controller: CartPurchaseHandler,
    private val cartKey: String,
    private val goods: AddCartableGoods,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke() {
        val repo = controller.recommendGoodsRepository
        if (!repo.isRecommendShown(cartKey)) {
            repo.requestRecommend(goods, RecommendBottomSheetRequestType.AddToCart, scope)
        }
    }
}
