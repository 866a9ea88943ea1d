/*
 * Records terms agreement for a user through the repository's token API by packing the user id and
 * channel token into a RequestSignIn; nothing is returned and the scope goes unused.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope

import com.meltatec.feature.auth.data.dao.sign.RequestSignIn

internal class AgreeTermsLambda(
    private val repository: SignInRepository,
    private val userId: String,
    private val channelToken: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.tokenApi.unifiedAgreeAccountTermsAgreement(
            RequestSignIn(
                userId,
                channelToken
            )
        )
    }
}
