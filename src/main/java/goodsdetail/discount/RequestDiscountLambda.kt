/*
 * Suspending call that fetches the discount from the owner's repository for the goods and coupon
 * in its target params.
 */
package goodsdetail.discount

import kotlinx.coroutines.CoroutineScope

internal class RequestDiscountLambda(
    private val owner: GoodsDetailDiscountViewModel2
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val params = owner.goodsDetailDom.targetParams
        return owner.repository.getDiscount(params.goodsSno, params.couponSno)
    }
}
