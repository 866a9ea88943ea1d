/*
 * Asks the token API whether a user has agreed to the terms, sending the user id and channel
 * token, and lets the repository's toLoginState turn the reply into an AuthState.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope
import auth.AuthState

import com.meltatec.feature.auth.data.dao.sign.RequestSignIn

internal class AgreementVerifyLambda(
    private val repository: SignInRepository,
    private val userId: String,
    private val channelToken: String,
) : suspend (CoroutineScope) -> AuthState {
    override suspend fun invoke(scope: CoroutineScope) = repository.toLoginState(
        repository.tokenApi.unifiedAccountTermsAgreementVerify(
            RequestSignIn(
                userId,
                channelToken
            )
        )
    )
}
