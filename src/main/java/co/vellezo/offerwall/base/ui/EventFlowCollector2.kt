package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope

/** Collects the view model's event flow for the host. */
class EventFlowCollector2(private val host: BaseViewModelFragment) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the event flow completes or the calling coroutine is cancelled. The scope
     * argument plays no part.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        host.viewModel.eventFlow.collect(EventCollector(host))
    }
}
