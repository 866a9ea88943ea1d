/*
 * Checks whether the terms for a social sign-in channel are already agreed, and maps the reply to
 * an AuthState through the repository's toLoginState.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope
import auth.AuthState

import channel.SignChannel
internal class CheckTermsChannelLambda(
    private val repository: SignInRepository,
    private val channelType: SignChannel,
    private val accessToken: String,
) : suspend (CoroutineScope) -> AuthState {
    override suspend fun invoke(scope: CoroutineScope) = repository.toLoginState(
        repository.tokenApi.unifiedCheckAccountTermsAgreementChannel(
            channelType.value,
            with(repository) { (
                mapOf(
                    when (channelType) {
                        // The body has the same shape as in the agree call, with Apple under
                        // id_token and other channels under access_token.
                        SignChannel.APPLE -> "id_token" to accessToken
                        else -> "access_token" to accessToken
                    }
                )
            ).toRequestBody() }
        )
    )
}
