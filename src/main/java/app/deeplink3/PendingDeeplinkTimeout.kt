package app.deeplink3

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

// Waits for the pending session to become ready; drops it when there is none or the wait times out.
suspend fun PendingDeeplinkTimeout(holder: DeeplinkHolder, timeout: Long): Boolean {
    val pending = holder.pending
    val ready = pending?.ready
    // withTimeoutOrNull gives null only on timeout, so a session not ready in time is cleared.
    if (ready == null || withTimeoutOrNull(timeout) {
                ready.first { it }
            } == null) {
        holder.clear()
        return false
    }
    return true
}
