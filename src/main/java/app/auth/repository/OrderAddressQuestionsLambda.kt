package app.auth.repository

import auth.AuthContext

internal class OrderAddressQuestionsLambda(
    private val repository: AuthRepository,
    private val signUpType: AuthContext,
    private val orderId: Long,
) {
    /**
     * The sign-up type name is passed before orderId, and only the questions are returned.
     */
    suspend operator fun invoke() = repository.verificationApi.getOrderAddressQuestions(
        signUpType.name, orderId
    ).questions
}
