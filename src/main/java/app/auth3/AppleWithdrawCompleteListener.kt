/*
 * Bridges a completed task of any result type to a Unit continuation: success resumes it, and
 * failure resumes it with the task's exception or, when the task carries none, with a generic
 * Exception.
 */
package app.auth3

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AppleWithdrawCompleteListener<TResult>(
    private val continuation: CancellableContinuation<Unit>
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            continuation.resume(Unit)
        } else {
            val exception = task.exception ?: Exception("애플 회원탈퇴 실패")
            continuation.resumeWithException(exception)
        }
    }
}
