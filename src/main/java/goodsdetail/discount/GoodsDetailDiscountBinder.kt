package goodsdetail.discount

import javax.inject.Inject

class GoodsDetailDiscountBinder @Inject constructor(
    private val calculator: DiscountCalculator,
    private val couponStateFactory: DiscountCouponViewModel.Factory,
    private val staticStateFactory: GoodsDetailStaticDiscount.Factory,
    private val checkableStateFactory: GoodsDetailCheckableDiscount.Factory,
) {

    /**
     * Defaults to an empty map, so no extra analytics parameters are supplied until reassigned.
     */
    var analyticsProvider: () -> Map<String, Any?> = { emptyMap() }
}
