/*
 * Sends the value and code to the owner's verificationApi for POC authentication and maps the
 * reply through toEntity into a VerificationConfirm, with no null checks of its own.
 */
package app.auth.repository

import com.meltatec.feature.auth.data.dao.verification.RequestVerifyCode
import auth.VerificationConfirm
import kotlinx.coroutines.CoroutineScope

class VerifyCodeAction(
    private val owner: AuthRepository,
    private val value: String,
    private val code: String
) : suspend (CoroutineScope) -> VerificationConfirm {
    override suspend fun invoke(scope: CoroutineScope): VerificationConfirm {
        return owner.verificationApi.verifyPocAuthenticationCode(
            RequestVerifyCode(value, code)
        ).toEntity()
    }
}
