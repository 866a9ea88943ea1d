/*
 * Runs the logout steps in this order: updateSignUpStep with the given year and month, clearAll on
 * the user cache use case, withdrawAccount, then a session refresh.
 */
package app.auth2

import app.account.AccountRepository
import user.UserSession

class LogoutUseCase2(
    private val tokenRepository: AccountRepository,
    private val clearUserRelateCacheDataUseCase: ClearUserRelateCacheDataUseCase,
    private val userRepository: UserSession,
) {
    suspend fun logout(year: Int?, month: String?) {
        tokenRepository.updateSignUpStep(year, month)
        clearUserRelateCacheDataUseCase.clearAll()
        tokenRepository.withdrawAccount()
        userRepository.refreshSession()
    }
}
