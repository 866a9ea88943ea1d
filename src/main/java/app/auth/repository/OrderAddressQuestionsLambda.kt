/*
 * Fetches the address questions for an order under a sign-up context, which is sent by name, and
 * returns only the question list.
 */
package app.auth.repository

import auth.AuthContext
import kotlinx.coroutines.CoroutineScope

internal class OrderAddressQuestionsLambda(
    private val repository: AuthRepository,
    private val signUpType: AuthContext,
    private val orderId: Long,
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope) = repository.verificationApi.getOrderAddressQuestions(
        signUpType.name, orderId
    ).questions
}
