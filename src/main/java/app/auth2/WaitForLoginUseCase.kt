package app.auth2

import app.repository.CartRepository
import auth.DownloadedCoupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import user.UserSession
import java.util.concurrent.CancellationException

class WaitForLoginUseCase(
    private val userRepository: UserSession,
    private val couponRepository: CartRepository,
) {
    suspend fun awaitLoginAndRun(
        couponSno: Long,
        enabled: Boolean,
        couponList: List<CouponIssuerType>?,
        loadUserCoupons: suspend () -> Unit,
    ): List<DownloadedCoupon> {
        // This throws a CancellationException so coroutine callers treat a skipped login as
        // cancellation, not as an error. It happens when the user is still logged out after the
        // login prompt.
        if (userRepository.isLoggedIn().not()) {
            loadUserCoupons()
            if (userRepository.isLoggedIn().not()) {
                throw CancellationException("사용자가 로그인하지 않음")
            }
        }
        return couponRepository.updateCart(couponSno, enabled, couponList)
    }
}
