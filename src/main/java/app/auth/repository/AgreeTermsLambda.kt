package app.auth.repository

import com.meltatec.feature.auth.data.dao.sign.RequestSignIn

internal class AgreeTermsLambda(
    private val repository: SignInRepository,
    private val userId: String,
    private val channelToken: String,
) {
    /**
     * Records terms agreement for this user; nothing is returned and any response is dropped.
     */
    suspend operator fun invoke() {
        repository.tokenApi.unifiedAgreeAccountTermsAgreement(
            RequestSignIn(
                userId,
                channelToken
            )
        )
    }
}
