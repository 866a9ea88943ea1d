package app.goods2

import app.coupon.state2.CouponViewModel
import commerce.goods.GoodsItemPresenter

/** 체크 상태 확인 기능 */
internal class GoodsCheckedLambda(
    private val viewModel: CouponViewModel
) : (GoodsItemPresenter) -> Boolean {
    /**
     * Goods with no entry in goodsStates count as unchecked.
     */
    override fun invoke(goodsState: GoodsItemPresenter) = viewModel.goodsStates[goodsState]?.checked ?: false
}
