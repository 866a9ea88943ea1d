/*
 * Starts collecting the owner's two view-model streams in the given scope. Each launchIn starts
 * its own coroutine, so common events go to CommonEventHandlerCoroutine while other events go
 * through ForwardEventLambda to dispatchEvent, side by side, until the scope ends.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class EventChannelCollector(
    private val owner: ContextHost,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewModel.commonEventChannel.onEach(CommonEventHandlerCoroutine(owner))
            .launchIn(scope)
        owner.viewModel.eventFlow.onEach(ForwardEventLambda(owner)).launchIn(scope)
    }
}
