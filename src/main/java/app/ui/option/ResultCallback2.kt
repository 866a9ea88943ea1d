/*
 * Resumes a suspended sign-in wait with the ANONYMOUS_RESULT flag, which is false when missing or
 * not a Boolean.
 */
package app.ui.option

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResultCallback2(
    private val continuation: CancellableContinuation<Boolean>,
) : (Map<String, Any?>) -> Unit {
    override fun invoke(results: Map<String, Any?>) {
        val loggedIn = results["ANONYMOUS_RESULT"] as? Boolean
            ?: false

        // Skips resuming once the wait is cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resume(loggedIn)
        }
    }
}
