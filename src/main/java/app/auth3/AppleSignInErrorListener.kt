/*
 * Fails the waiting coroutine with a UserCancelException tagged "apple" that wraps the task's
 * exception; the isActive check skips a continuation that has already finished or been cancelled.
 */
package app.auth3

import com.garlatec.android.util.exception.UserCancelException
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AppleSignInErrorListener(
    private val continuation: CancellableContinuation<String>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        if (continuation.isActive) {
            continuation.resumeWithException(UserCancelException("apple", exception))
        }
    }
}
