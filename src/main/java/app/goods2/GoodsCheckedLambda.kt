package app.goods2

import app.coupon.state2.CouponViewModel
import commerce.goods.GoodsItemPresenter

/** 체크 상태 확인 기능 */
internal class GoodsCheckedLambda(
    private val viewModel: CouponViewModel
) : (GoodsItemPresenter) -> Boolean {
    /**
     * Checked while the goods is in the notification or the encore request set.
     */
    override fun invoke(goodsState: GoodsItemPresenter) =
        goodsState.goodsSno in viewModel.notificationIds.value || goodsState.goodsSno in viewModel.encoreIds.value
}
