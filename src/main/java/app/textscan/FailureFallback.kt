/*
 * Failure listener for a task whose caller suspends on a list of card text lines.
 */
package app.textscan

import card.scan.CardTextLine
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Logs a failed recognition and resumes with no lines. */
internal class FailureFallback(
    private val continuation: CancellableContinuation<List<CardTextLine>>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e)
        // Resuming with an empty list keeps the caller from waiting forever.
        continuation.resume(emptyList())
    }
}
