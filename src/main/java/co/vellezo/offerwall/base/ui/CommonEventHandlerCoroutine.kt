/*
 * Wraps ContextHost.handleCommonEvent as a suspend function value, forwarding each AOCommonEvent
 * unchanged.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent

internal class CommonEventHandlerCoroutine(private val handler: ContextHost) : suspend (AOCommonEvent) -> Unit {
    override suspend fun invoke(event: AOCommonEvent) {
        handler.handleCommonEvent(event)
    }
}
