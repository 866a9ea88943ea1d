package app.main

import app.linking.DeepLink
import kotlin.coroutines.cancellation.CancellationException

internal class SendEventRequest(
    private val store: MainScreenViewModel,
    private val payload: DeepLink
) {
    /**
     * Returns normally even when trackLanding fails, so callers cannot tell whether it succeeded.
     */
    suspend operator fun invoke() {
        try {
            store.trackingLinkRepository.trackLanding(payload.toMap())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Tracking failures are ignored.
        }
    }
}
