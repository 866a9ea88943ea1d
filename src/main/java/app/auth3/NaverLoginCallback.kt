package app.auth3

import com.meltatec.util.exception.NullTokenException
import com.meltatec.util.exception.UserCancelException
import k70.s_2
import k70.v_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import o70.b_2

class NaverLoginCallback(private val continuation: CancellableContinuation<String>) : v_2
{
    // Success still fails with NullTokenException when s_2.a() is null; the message is
    // LAST_ERROR_DESC, or empty if absent.
    override fun onSuccess() {
        if (continuation.isActive) {
            s_2.a()?.let {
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
