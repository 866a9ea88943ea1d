package app.auth.repository

import app.auth.sign.SignChannel

internal class CheckTermsChannelLambda(
    private val repository: SignInRepository,
    private val channelType: SignChannel,
    private val accessToken: String,
) {
    /**
     * Builds the same body as the agree call (Apple under id_token, others under access_token),
     * then turns the response into a login state.
     */
    suspend operator fun invoke() = repository.toLoginState(
        repository.tokenApi.unifiedCheckAccountTermsAgreementChannel(
            channelType.value,
            repository.toRequestBody(
                mapOf(
                    when (channelType) {
                        SignChannel.APPLE -> "id_token" to accessToken
                        else -> "access_token" to accessToken
                    }
                )
            )
        )
    )
}
