package app.auth.repository

import com.meltatec.feature.auth.data.dao.sign.RequestSignIn

internal class AgreementVerifyLambda(
    private val repository: SignInRepository,
    private val userId: String,
    private val channelToken: String,
) {
    /**
     * Verifies terms agreement for userId and channelToken; the response is turned into a login
     * state.
     */
    suspend operator fun invoke() = repository.toLoginState(
        repository.tokenApi.unifiedAccountTermsAgreementVerify(
            RequestSignIn(
                userId,
                channelToken
            )
        )
    )
}
