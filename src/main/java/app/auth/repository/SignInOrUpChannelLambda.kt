/*
 * Builds the sign-in-or-up request body for a sign-in channel and sends it with the repository's
 * tokenApi, using the channel's code in the call.
 */
package app.auth.repository

import auth.AuthContext
import channel.SignChannel
import com.meltatec.feature.auth.data.dao.sign.ResponseSign
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type, so an instance can be passed anywhere a suspend block taking
 * a CoroutineScope is expected.
 */
class SignInOrUpChannelLambda(
    private val repository: SignInRepository,
    private val token: SignChannel,
    private val accessToken: String,
    private val email: String?,
    private val phoneNumber: String?,
    private val nickName: String?,
    private val isAdAccepted: Boolean,
    private val isSmsAccepted: Boolean,
    private val platform: AuthContext?,
    private val adAgreement: Boolean?,
    private val smsAgreement: Boolean?
) : suspend (CoroutineScope) -> ResponseSign {
    override suspend fun invoke(scope: CoroutineScope): ResponseSign {
        // Runs inside the repository's scope, so toRequestBody resolves there.
        val body = with(repository) {
            // Several entries can be null: "token" is always null, and for a non-Apple channel
            // "policy_approvement" is null even when isAdAccepted is true. Only Apple with
            // isAdAccepted sends true.
            mapOf(
                // Apple sends an ID token, the other channels an access token
                if (token != SignChannel.APPLE) "access_token" to accessToken else "id_token" to accessToken,
                "token" to null,
                "phone_number" to email,
                "birth_date" to phoneNumber,
                "email" to nickName,
                if (token == SignChannel.APPLE && isAdAccepted) "policy_approvement" to true else "policy_approvement" to null,
                "is_occupying_mobile" to if (isSmsAccepted == true) true else null,
                "auth_context" to platform?.name,
                "is_marketing_terms_agreed" to adAgreement,
                "is_promotion_terms_agreed" to smsAgreement
            ).toRequestBody()
        }
        // The channel code selects the endpoint, and the response is returned as is.
        return repository.tokenApi.signInOrUpChannel(token.code, body)
    }
}
