/*
 * Resumes a suspended caller with the dialog's whole result map; resuming twice would throw.
 */
package app.cart.recommend

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeMapCallback(
    private val continuation: Continuation<Map<String, Any?>>
) : (Map<String, Any?>) -> Unit {
    override fun invoke(result: Map<String, Any?>) {
        continuation.resume(result)
    }
}
