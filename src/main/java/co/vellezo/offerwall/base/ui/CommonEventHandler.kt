/*
 * Passes each common event from the view model to the object in the owner fragment's
 * commonEventHandler, which is read again on every call.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent

/**
 * Throws ClassCastException unless commonEventHandler holds a ContextHost.
 */
internal class CommonEventHandler(private val owner: ViewModelFragment<*, *>) : suspend (AOCommonEvent) -> Unit {
    override suspend fun invoke(event: AOCommonEvent) {
        (owner.commonEventHandler.value as ContextHost).handleCommonEvent(event)
    }
}
