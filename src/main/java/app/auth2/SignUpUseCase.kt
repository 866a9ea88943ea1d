/*
 * Registers a new account through the account repository, then calls fetchNow on the time source,
 * clears user-related cached data and refreshes the session, returning whatever the refresh
 * returns.
 */
package app.auth2

import app.account.AccountRepository
import app.repository.TimeSource2
import auth.AuthContext
import channel.SignChannel
import user.UserSession

class SignUpUseCase(
    private val tokenRepository: AccountRepository,
    private val clearUserRelateCacheDataUseCase: ClearUserRelateCacheDataUseCase,
    private val userRepository: UserSession,
    private val notificationRepository: TimeSource2,
) {
    suspend fun execute(
        email: String,
        password: String,
        name: String,
        phone: String,
        receiveEmail: Boolean,
        receiveSms: Boolean?,
        eventAgree: Boolean?,
        recommender: String?,
        privacyOk: Boolean,
    ): Any? {
        // Arguments go positionally in a different order from execute's parameters (recommender
        // before receiveEmail and privacyOk, then the SIGN_UP context, receiveSms, eventAgree); if
        // this throws, no later step runs.
        tokenRepository.signUpWithSocial(
            email,
            password,
            name,
            phone,
            recommender,
            receiveEmail,
            privacyOk,
            AuthContext.SIGN_UP,
            receiveSms,
            eventAgree
        )

        notificationRepository.fetchNow()

        clearUserRelateCacheDataUseCase.clearAll()

        SignChannel.Companion

        // 로그인 사용자 리프레시
        return userRepository.refreshSession()
    }
}
