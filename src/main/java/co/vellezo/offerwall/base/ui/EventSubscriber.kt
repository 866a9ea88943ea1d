package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EventSubscriber(private val owner: ViewModelFragment<*>) {
    suspend fun subscribe(scope: CoroutineScope) {
        // launchIn returns at once, and both flows are collected concurrently until scope is
        // cancelled.
        owner.viewModel.eventFlow.onEach(EventFlowHandler(owner)).launchIn(scope)
        owner.viewModel.commonEventChannel.onEach(CommonEventHandler(owner)).launchIn(scope)
    }
}
