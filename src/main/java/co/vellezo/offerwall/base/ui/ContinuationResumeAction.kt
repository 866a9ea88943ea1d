/*
 * A no-argument callback that completes the held suspended Boolean wait with false.
 */
package co.vellezo.offerwall.base.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ContinuationResumeAction(private val continuation: CancellableContinuation<Boolean>) : Function0<Unit> {
    override fun invoke() {
        continuation.resume(false)
    }
}
