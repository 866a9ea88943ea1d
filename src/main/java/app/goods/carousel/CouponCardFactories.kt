/*
 * Groups both coupon card factories so one injected object can create either card type.
 */
package app.goods.carousel

import javax.inject.Inject

class CouponCardFactories @Inject constructor(
    val couponFactory: CouponCard.CouponFactory,
    val issuableCouponFactory: IssuableCouponCard.IssuableCouponFactory
)
