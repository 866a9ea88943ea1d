package app.auth2

import app.main.RefreshLambda
import app.repository.CartRepository
import user.UserSession
import java.util.concurrent.CancellationException

class WaitForLoginUseCase(
    private val userRepository: UserSession,
    private val couponRepository: CartRepository,
) {
    suspend fun awaitLoginAndRun(
        couponSno: Long,
        enabled: Boolean,
        couponList: List<Long>?,
        loadUserCoupons: RefreshLambda,
    ): Any? {
        // This throws a CancellationException so coroutine callers treat a failed or skipped login
        // as cancellation, not as an error. It happens when loading returns false or the user is
        // still logged out.
        if (userRepository.isLoggedIn().not()) {
            val isSuccess = loadUserCoupons()
            if (isSuccess.not() || userRepository.isLoggedIn().not()) {
                throw CancellationException("사용자가 로그인하지 않음")
            }
        }
        return couponRepository.updateCart(couponSno, enabled, couponList)
    }
}
