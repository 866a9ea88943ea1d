/*
 * Resumes the suspended detect call with the task's exception, so that exception is thrown where
 * the caller awaits.
 */
package facedetection

import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class FailureListener(private val continuation: CancellableContinuation<DetectionResult>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Resuming a cancelled or already resumed continuation is skipped, because resuming twice
        // throws.
        if (continuation.isActive) {
            continuation.resumeWithException(exception)
        }
    }
}
