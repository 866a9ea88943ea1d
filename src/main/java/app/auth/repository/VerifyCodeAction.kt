package app.auth.repository

import com.meltatec.feature.auth.data.dao.verification.RequestVerifyCode
import com.meltatec.feature.auth.domain.dto.VerificationData
import kotlinx.coroutines.CoroutineScope

class VerifyCodeAction(
    private val owner: AuthRepository,
    private val value: String,
    private val code: String
) : suspend (CoroutineScope) -> VerificationData {
    override suspend fun invoke(scope: CoroutineScope): VerificationData {
        // Sends value and code to the POC verify endpoint; the result maps the response and reads
        // no header.
        return owner.verificationApi.verifyPocAuthenticationCode(
            RequestVerifyCode(value, code)
        ).toEntity()
    }
}
