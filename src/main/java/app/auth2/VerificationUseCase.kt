/*
 * Calls updatePassword with the context, code and recovery-code flag, then refreshes the session.
 */
package app.auth2

import app.account.AccountDataSource
import user.UserSession
import auth.AuthContext
class VerificationUseCase(
    private val verificationRepository: AccountDataSource,
    private val userRepository: UserSession
) {
    suspend fun verifyUser(authContext: AuthContext, code: String, useRecoveryCode: Boolean) {
        verificationRepository.updatePassword(authContext, code, useRecoveryCode)
        // Runs only after updatePassword returns without throwing.
        userRepository.refreshSession()
    }
}
