/*
 * Holds upsell coupons with a callback; invoke passes those coupons to the callback.
 */
package app.cart.upsell

import com.meltatec.feature.ably.domain.dto.cart.UpsellCoupons

internal class UpsellCouponsCallback(
    val callback: (UpsellCoupons) -> Unit,
    val coupons: UpsellCoupons
) {
    suspend fun invoke() {
        callback(coupons)
    }
}
