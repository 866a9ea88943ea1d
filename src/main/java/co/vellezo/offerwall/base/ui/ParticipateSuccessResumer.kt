/*
 * Bridges a participate-success callback to a suspended coroutine by resuming it once, ignoring
 * the string it receives.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ParticipateSuccessResumer(
    private val continuation: CancellableContinuation<Unit>
) : VellezoParticipateSuccessListener {
    override fun onSuccess(it: String) {
        // The isActive check skips a cancelled or already resumed continuation, where a second
        // resume would throw.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
