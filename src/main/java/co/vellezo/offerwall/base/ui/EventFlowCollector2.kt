package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope

/** Collects the view model's event flow for the host. */
internal class EventFlowCollector2<E>(private val host: BaseViewModelFragment<E, *>) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the event flow completes or the calling coroutine is cancelled. The scope
     * argument plays no part.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        host.viewModel.eventFlow.collect { host.onEvent(it) }
    }
}
