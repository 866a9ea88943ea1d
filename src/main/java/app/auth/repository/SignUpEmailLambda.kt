/*
 * Registers an email account through the token API and returns the token from the reply. All form
 * values are captured at construction and are sent on each invoke.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope

import auth.AuthContext
import com.meltatec.feature.auth.data.dao.sign.RequestSignUp

internal class SignUpEmailLambda(
    private val repository: SignInRepository,
    private val email: String,
    private val password: String,
    private val nickname: String?,
    private val phoneNumber: String,
    private val referralCode: String?,
    private  val marketingConsent: Boolean,
    private val adultConsent: Boolean,
    private val signUpType: AuthContext,
    private val termsAgreed: Boolean?,
    private val privacyAgreed: Boolean?,
) : suspend (CoroutineScope) -> String {
    /**
     * Arguments are positional, so their order must match RequestSignUp's constructor. The seventh
     * slot is always sent as null, and nickname, referral code and both agreement flags may be
     * null as well.
     */
    override suspend fun invoke(scope: CoroutineScope): String =
        repository.tokenApi.signUpEmail(
            RequestSignUp(
                email,
                password,
                nickname,
                phoneNumber,
                referralCode,
                marketingConsent,
                null,
                adultConsent.takeIf { it }, // false is sent as null
                signUpType.name,
                termsAgreed,
                privacyAgreed,
            )
        ).token
}
