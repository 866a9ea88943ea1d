/*
 * Resumes a waiting coroutine with the anonymous flag read from a result map.
 */
package app.ui.option

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class AnonymousResultCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : (Map<String, Any?>) -> Unit {
    override fun invoke(result: Map<String, Any?>) {
        // A missing entry or a non-Boolean value counts as false.
        val anonymousResult = result["ANONYMOUS_RESULT"] as? Boolean ?: false
        // Skips a continuation that is already resumed or cancelled.
        if (continuation.isActive) {
            continuation.resume(anonymousResult)
        }
    }
}
