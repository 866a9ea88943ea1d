/*
 * Subscribes an owner fragment to its view model's two event streams.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class EventSubscriber<E>(private val owner: ViewModelFragment<E, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launchIn starts each stream in its own coroutine and returns at once, so invoke does not
        // suspend. Both collectors stop when the scope is cancelled.
        owner.getViewModel().eventFlow.onEach(EventFlowHandler(owner)).launchIn(scope)
        owner.getViewModel().commonEventChannel.onEach(CommonEventHandler(owner)).launchIn(scope)
    }
}
