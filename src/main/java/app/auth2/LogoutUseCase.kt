/*
 * Signs the user out: clears user-related cached data, calls withdrawAccount on the account
 * repository, then refreshes the session so it reflects the change.
 */
package app.auth2

import app.account.AccountRepository
import user.UserSession
import com.meltatec.feature.ably.domain.usecase.SignOutUseCase

class LogoutUseCase(
    private val tokenRepository: AccountRepository,
    private val clearUserRelateCacheDataUseCase: ClearUserRelateCacheDataUseCase,
    private val userRepository: UserSession,
) : SignOutUseCase {
    override suspend fun execute() {
        tokenRepository.getCurrentUser()

        clearUserRelateCacheDataUseCase.clearAll()
        tokenRepository.withdrawAccount()

        // 로그인 사용자 리프레시
        userRepository.refreshSession()
    }
}
