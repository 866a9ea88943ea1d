/*
 * Feeds the Naver login SDK's result to a coroutine waiting for an access-token string. On success
 * the token is read back from NaverIdLoginSDK rather than passed in. Failures and errors both end
 * in a UserCancelException that carries only the SDK's message.
 */
package app.auth3

import com.garlatec.android.util.exception.NullTokenException
import com.garlatec.android.util.exception.UserCancelException
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.OAuthLoginCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class NaverLoginCallback(private val continuation: CancellableContinuation<String>) : OAuthLoginCallback
{
    // Success still fails with NullTokenException when the SDK holds no access token; the message is
    // LAST_ERROR_DESC, or empty if absent.
    override fun onSuccess() {
        if (continuation.isActive) {
            NaverIdLoginSDK.getAccessToken()?.let {
                continuation.resume(it)
            } ?: continuation.resumeWithException(
                NullTokenException(NaverIdLoginSDK.getLastErrorDescription().orEmpty())
            )
        }
    }

    override fun onFailure(httpStatus: Int, message: String) {
        if (continuation.isActive) {
            continuation.resumeWithException(UserCancelException(message))
        }
    }

    // Errors take the failure path, so errorCode lands in the httpStatus parameter, which
    // onFailure never reads.
    override fun onError(errorCode: Int, message: String) {
        onFailure(errorCode, message)
    }
}
