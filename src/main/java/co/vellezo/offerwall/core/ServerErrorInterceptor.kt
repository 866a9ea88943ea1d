/*
 * Turns HTTP failures into ServerErrorException and records the offset between the server and
 * device clocks. intercept forwards the request, stores the X-Server-Time gap in the shared
 * ParameterRepository, and hands any non-2xx response to throwServerError, which decodes the body
 * as ErrorData. Failures whose messages point to a blocked address are rewritten to one fixed
 * exception.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.utils.AODateUtils
import co.vellezo.offerwall.core.data.dto.ErrorData
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 서버 오류 감지시 예외로 전환
 */
internal class ServerErrorInterceptor : Interceptor {

    private val parameterRepository =
        AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")

    /**
     * 서버시간 보정 정보 업데이트
     */
    private fun updateServerTimeGap(serverTime: String) {
        val timeGap = runCatching { AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.parseDate(serverTime).time }.getOrDefault(0L)
        // A server stamp of 10:00:05 read at device time 10:00:00 stores a gap of 5000 ms.
        parameterRepository.value.serverTimeGap = timeGap - System.currentTimeMillis()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed(chain.request())
            val serverTimeConfigText = response.header("X-Server-Time")
            // Runs before the status check, so the gap is updated even for error responses.
            serverTimeConfigText?.let { updateServerTimeGap(it) }
            if (response.isSuccessful.not()) {
                // use closes the response as throwServerError throws, so a failed response is
                // never returned up the chain.
                response.use { throwServerError(it) }
            }
            response
        } catch (e: Exception) {
            // Any Exception from proceed or throwServerError lands here; only address-blocking
            // failures are rewritten, others are rethrown unchanged.
            if (isUnreachableAddressError(e)) {
                throw ServerErrorException(
                    code = 9999,
                    message = "잘못된 접근입니다. VPN 혹은 광고 차단 서비스를 사용하고 있다면 해제해 주시길 권장합니다.",
                    dialogData = null
                )
            } else {
                throw e
            }
        }
    }

    private fun throwServerError(response: Response): Nothing {
        try {
            // peekBody copies the body without consuming it, and Long.MAX_VALUE removes the size
            // cap.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val serverErrorData = Json.decodeFromString(ErrorData.serializer(), peekBody.string())
            val message = serverErrorData.dialog?.message ?: serverErrorData.message
            throw ServerErrorException(code = serverErrorData.code, message, serverErrorData.dialog)

        } catch (e: Exception) {
            // A body that is not valid ErrorData becomes an exception carrying the HTTP status
            // instead, for example code 502 for an HTML error page.
            if (e is SerializationException || e is IllegalArgumentException) {
                val syntheticErrorCode = response.code
                throw ServerErrorException(
                    code = syntheticErrorCode,
                    message = "Failed to parse server error response (Code: $syntheticErrorCode)",
                    dialogData = null
                )
            } else if (isUnreachableAddressError(e)) {
                throw ServerErrorException(
                    code = 9999,
                    message = "잘못된 접근입니다. VPN 혹은 광고 차단 서비스를 사용하고 있다면 해제해 주시길 권장합니다.",
                    dialogData = null
                )
            } else {
                throw e
            }
        }
    }

    private fun isUnreachableAddressError(e: Exception): Boolean {
        // Each check is a substring match on the exception or its cause message.
        val isProxyConnectionRefused = e.cause?.message?.contains("localhost") == true
        val isVpnConnectionRefused = e.message?.contains("[::]]") == true
        val isAdBlockerConnectionRefused = e.message?.contains("0.0.0.0") == true
        return isProxyConnectionRefused || isVpnConnectionRefused || isAdBlockerConnectionRefused
    }
}
