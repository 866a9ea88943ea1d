/*
 * On a refresh event, launches work in the owner's screen context that fetches the discount and
 * passes it to updateDiscount with the current price data.
 */
package goodsdetail.discount

import kotlinx.coroutines.launch

internal class AimClickHandler(
    private val owner: GoodsDetailDiscountViewModel2
) : Function1<AblyPayEvent.Refresh, Unit> {

    override fun invoke(aim: AblyPayEvent.Refresh) {
        owner.screenContext.launch {
            val discount = owner.fetchDiscount()

            // Falls back to 0 when any link is null.
            val salePrice = owner.goodsDetailDom.basicFlow.flow.value?.goods?.priceInfo?.thumbnailPrice ?: 0L
            val ablyPay = owner.goodsDetailDom.detailFlow.flow.value?.ablyPay

            owner.updateDiscount(salePrice, discount, ablyPay)
        }
    }
}
