package app.auth3

import com.meltatec.util.exception.NullTokenException
import com.garlatec.android.util.exception.UserCancelException
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.OAuthLoginCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import o70.b_2

class NaverLoginCallback(private val continuation: CancellableContinuation<String>) : OAuthLoginCallback
{
    // Success still fails with NullTokenException when NaverIdLoginSDK.a() is null; the message is
    // LAST_ERROR_DESC, or empty if absent.
    override fun onSuccess() {
        if (continuation.isActive) {
            NaverIdLoginSDK.a()?.let {
                continuation.resume(it)
            } ?: continuation.resumeWithException(
                NullTokenException(b_2.a_6.a("LAST_ERROR_DESC").orEmpty())
            )
        }
    }

    override fun onFailure(message: String) {
        if (continuation.isActive) {
            continuation.resumeWithException(UserCancelException(message))
        }
    }

    // The error code is dropped; only the message reaches UserCancelException.
    override fun onError(errorCode: Int, message: String) {
        onFailure(message)
    }
}
