package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent

class CommonEventHandlerCoroutine(private val handler: BaseOfferwallActivity) {
    /**
     * Suspends until the activity has finished handling the event.
     */
    suspend operator fun invoke(event: AOCommonEvent) {
        handler.handleCommonEvent(event)
    }
}
