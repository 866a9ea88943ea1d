/*
 * Submits an order id and an address answer for verification under the given sign-up context, and
 * returns the email from the reply.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope

import auth.AuthContext
import com.meltatec.feature.auth.data.dao.verification.RequestOrderAddressVerify

internal class CheckOrderAddressLambda(
    private val repository: AuthRepository,
    private val orderId: Long,
    private val addressText: String,
    private val signUpType: AuthContext,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // The context is sent by its name property, and only the email field of the response is
        // kept.
        return repository.verificationApi.checkOrderAddress(
            RequestOrderAddressVerify(
                orderId,
                addressText,
                signUpType.name
            )
        ).email
    }
}
