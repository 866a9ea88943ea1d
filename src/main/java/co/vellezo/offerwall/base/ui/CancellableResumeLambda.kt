/*
 * Resumes the continuation with true, but only while it is active, so a cancelled or already
 * completed continuation is never resumed a second time.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CancellableResumeLambda(private val scope: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        if (scope.isActive) {
            scope.resume(true)
        }
    }
}
