/*
 * Records terms agreement for a social sign-in channel as a deferred suspend call, and the scope
 * argument goes unused.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope

import channel.SignChannel
internal class AgreeTermsChannelLambda(
    private val repository: SignInRepository,
    private val channelType: SignChannel,
    private val accessToken: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.tokenApi.unifiedAgreeAccountTermsAgreementChannel(
            channelType.value,
            with(repository) { (
                mapOf(
                    when (channelType) {
                        // Apple sends its token under id_token and any other channel sends it
                        // under access_token, in a one-entry map encoded by the repository's
                        // toRequestBody.
                        SignChannel.APPLE -> "id_token" to accessToken
                        else -> "access_token" to accessToken
                    }
                )
            ).toRequestBody() }
        )
    }
}
