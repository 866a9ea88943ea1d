/*
 * When invoked, resumes the held continuation with true, so the suspended coroutine gets true as
 * its result.
 */
package co.vellezo.offerwall.base.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ResumeTrueLambda(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        continuation.resume(true)
    }
}
