/*
 * Turns a cancelled sign-in task into a UserCancelException tagged "apple" on the waiting
 * coroutine, and skips the resume when the continuation has already completed or been cancelled.
 */
package app.auth3

import com.garlatec.android.util.exception.UserCancelException
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AppleSignInCancelListener(
    private val continuation: CancellableContinuation<String>
) : OnCanceledListener {

    override fun onCanceled() {
        if (continuation.isActive) {
            continuation.resumeWithException(UserCancelException("apple"))
        }
    }
}
