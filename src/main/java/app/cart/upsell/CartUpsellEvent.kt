package app.cart.upsell

import com.meltatec.feature.ably.domain.dto.cart.UpsellCoupons

/**
 * What the cart recommend sheet shows about upsell coupons after a goods was added to the cart.
 * [Coupon] events (still loading, or loaded) keep the sheet following the state; [NoCoupon] ends it.
 */
sealed interface CartUpsellEvent {

    data class NoCoupon(val reason: String?) : CartUpsellEvent

    sealed interface Coupon : CartUpsellEvent

    data object Loading : Coupon

    /** [coupons] is null when the fetch failed, timed out or was not made. */
    data class Loaded(val coupons: UpsellCoupons?) : Coupon
}
