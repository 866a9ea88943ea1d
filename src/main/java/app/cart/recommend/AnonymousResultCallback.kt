/*
 * Bridges an anonymous-action dialog result to a cancellable coroutine: a true ANONYMOUS_RESULT
 * resumes it, anything else cancels it, and an inactive continuation is left untouched.
 */
package app.cart.recommend

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AnonymousResultCallback(
    private val continuation: CancellableContinuation<Unit>
) : (Map<String, Any?>) -> Unit {
    override fun invoke(result: Map<String, Any?>) {
        val success = result["ANONYMOUS_RESULT"] as? Boolean ?: false
        if (continuation.isActive) {
            if (success) continuation.resume(Unit) else continuation.cancel()
        }
    }
}
