package co.vellezo.offerwall.base.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting bridge call with the alert's result.
 */
internal class AlertResultLambda(private val continuation: CancellableContinuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        continuation.resume(result)
    }
}
