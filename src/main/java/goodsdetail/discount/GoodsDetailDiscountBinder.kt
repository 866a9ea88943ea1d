/*
 * Bundles the shared DiscountCalculator with factories for coupon, static and checkable discount
 * rows.
 */
package goodsdetail.discount

import javax.inject.Inject

class GoodsDetailDiscountBinder @Inject constructor(
    val calculator: DiscountCalculator,
    val couponStateFactory: DiscountCouponViewModel.Factory,
    val staticStateFactory: GoodsDetailDiscountBinder2.GoodsDetailDiscountBinderFactory,
    val checkableStateFactory: GoodsDetailCheckableDiscount.Factory,
) {

    /**
     * Gives an empty map until a caller assigns a provider.
     */
    var analyticsProvider: () -> Map<String, Any?> = { emptyMap() }
}
