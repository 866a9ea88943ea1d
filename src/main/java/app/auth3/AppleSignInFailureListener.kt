/*
 * AppleFirebaseSignInHandler attaches this to the ID-token task, so any failure there resumes the
 * coroutine with a UserCancelException tagged "apple" that wraps the cause, unless the
 * continuation is no longer active.
 */
package app.auth3

import com.garlatec.android.util.exception.UserCancelException
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AppleSignInFailureListener(
    private val continuation: CancellableContinuation<String>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        if (continuation.isActive) {
            continuation.resumeWithException(UserCancelException("apple", exception))
        }
    }
}
