/*
 * Calls clearCart with the coupon id, sets the session retry count to 1, then publishes a set
 * containing just that id.
 */
package app.auth2

import app.repository.CartRepository
import user.UserSession

class CouponDownloadUseCase2(
    private val couponRepository: CartRepository,
    private val userRepository: UserSession,
    private val couponDownloadNotifier: EventHub
) {
    suspend fun downloadCoupon(couponId: Long) {
        couponRepository.clearCart(couponId)
        userRepository.setRetryCount(1)
        // The id is wrapped as a one-element set before publishing.
        val result = setOf(couponId)
        couponDownloadNotifier.publish(result)
    }
}
