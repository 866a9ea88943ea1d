package app.textscan

import card.scan.CardTextLine
import com.google.android.gms.tasks.OnFailureListener
import ed0.a_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Logs a failed recognition and resumes with no lines. */
internal class FailureFallback(
    private val continuation: CancellableContinuation<List<CardTextLine>>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        a_2.a.m(e)
        // Resumes with an empty list so the awaiting caller continues instead of receiving the
        // exception.
        continuation.resume(emptyList())
    }
}
