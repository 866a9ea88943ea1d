package app.main

import app.linking.DeepLink

internal class SendEventRequest(
    private val store: MainScreenViewModel,
    private val payload: DeepLink
) {
    /**
     * Returns normally even when trackLanding throws, so callers cannot tell whether it succeeded.
     */
    suspend operator fun invoke() {
        try {
            store.trackingLinkRepository.trackLanding(payload.toMap())
        } catch (e: Throwable) {
            // Tracking failures are ignored.
        }
    }
}
