/*
 * A module-internal action that fetches a verification code for the value and returns a
 * VerificationIssuedCode, with authCode copied from the X-Auth-Code response header.
 */
package app.auth.repository

import com.meltatec.feature.auth.data.dao.verification.RequestGetCode
import com.meltatec.feature.auth.data.dao.verification.toEntity
import com.meltatec.feature.auth.domain.dto.VerificationIssuedCode
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class VerificationCodeAction(
    private val owner: AuthRepository,
    private val value: String
) : suspend (CoroutineScope) -> VerificationIssuedCode {
    override suspend fun invoke(scope: CoroutineScope): VerificationIssuedCode {
        val response = owner.verificationApi.getVerificationCode(RequestGetCode(value))
        // A null body here, or a null result from toEntity below, throws HttpException holding
        // this response.
        val dto = response.body() ?: throw HttpException(response)
        return dto.toEntity()?.copy(
            authCode = response.raw().header("X-Auth-Code")
        ) ?: throw HttpException(response)
    }
}
