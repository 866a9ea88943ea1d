/*
 * Fetches a POC verification code for the value through the owner's verificationApi and returns
 * VerificationData with authCode taken from the X-Auth-Code header.
 */
package app.auth.repository

import com.meltatec.feature.auth.data.dao.verification.RequestGetCode
import com.meltatec.feature.auth.domain.dto.VerificationData
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class PocVerificationCodeAction(
    private val owner: AuthRepository,
    private val value: String
) : suspend (CoroutineScope) -> VerificationData {
    override suspend fun invoke(scope: CoroutineScope): VerificationData {
        val response = owner.verificationApi.getPocVerificationCode(RequestGetCode(value))
        // A null body here, or a null result from toEntity below, throws HttpException carrying
        // this response.
        val dto = response.body() ?: throw HttpException(response)
        return dto.toEntity()?.copy(
            authCode = response.raw().header("X-Auth-Code")
        ) ?: throw HttpException(response)
    }
}
