/*
 * Hands the given coupon numbers to removeCartItems, stores the size of the returned set through
 * setRetryCount, publishes that set and returns it unchanged.
 */
package app.auth2

import app.repository.CartRepository
import user.UserSession

class CouponDownloadUseCase(
    private val couponRepository: CartRepository,
    private val userRepository: UserSession,
    private val couponDownloadNotifier: EventHub,
) {

    suspend fun downloadCoupons(couponSnos: Set<Long>): Set<Long> {
        val result = couponRepository.removeCartItems(couponSnos.toList())
        // An empty result stores a count of zero.
        userRepository.setRetryCount(result.size)
        couponDownloadNotifier.publish(result)
        return result
    }
}
