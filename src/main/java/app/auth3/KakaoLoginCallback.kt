/*
 * Adapts the Kakao SDK's (token, error) callback to a coroutine: an error takes priority and is
 * thrown as is, otherwise the access token is returned, and with neither the continuation is
 * cancelled.
 */
package app.auth3

import com.kakao.sdk.auth.model.OAuthToken
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class KakaoLoginCallback(
    private val continuation: CancellableContinuation<String>
) : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        if (continuation.isActive) {
            error?.let { timber.log.Timber.e(it) }
            when {
                error != null -> continuation.resumeWithException(error)
                token != null -> continuation.resume(token.accessToken)
                else -> continuation.cancel()
            }
        }
    }
}
