/*
 * Resets an account password through AccountRecoveryAPI. The access code and the new password go
 * into one request body, which is sent to one of two endpoints chosen by the isPocService flag.
 */
package app.auth.repository

import app.account.AuthRepository as AccountRecoveryRepository
import network.ApiProvider
import com.meltatec.feature.auth.data.api.AccountRecoveryAPI

/** Implementation of [AccountRecoveryRepository]. */
class AccountRecoveryRepositoryImpl(
    apiProvider: ApiProvider
) : AccountRecoveryRepository,
    ApiProvider by apiProvider {

    /**
     * Built once per repository from the same provider that this class also delegates ApiProvider
     * to.
     */
    private val accountRecoveryApi = apiProvider.createService(AccountRecoveryAPI::class.java)

    override suspend fun signInWithEmail(accessCode: String, newPassword: String, isPocService: Boolean) {

        // Field names on the wire are access_code and new_password; accessCode fills access_code.
        val requestSignInBody = mapOf(
            "access_code" to accessCode,
            "new_password" to newPassword
        ).toRequestBody()

        if (isPocService) {
            accountRecoveryApi.resetPasswordAbly(requestSignInBody)
        } else {
            accountRecoveryApi.resetPassword(requestSignInBody)
        }
    }
}
