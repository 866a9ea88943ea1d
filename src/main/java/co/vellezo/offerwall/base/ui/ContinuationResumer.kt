/*
 * Callback that, when invoked, resumes a suspended Boolean continuation with true.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CancellableContinuation

internal class ContinuationResumer(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resumeWith(Result.success(true))
    }
}
