/*
 * Watches BannerViewModel's trigger flow and reacts to each true value by settling any pending
 * item and cancelling the owner's job. FilterFlow wraps the trigger flow so false values never
 * reach collectLatest. CancelJobLambda is the block run for each value that gets through.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

internal class FlowCollectLambda(
    val owner: BannerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = owner.triggerFlow
        FilterFlow(flow).collectLatest(CancelJobLambda(owner))
    }

    // Passes on only the values that are true.
    class FilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(TrueFilterCollector<Boolean>(collector))
        }

        class TrueFilterCollector<T : Any?>(private val downstream: FlowCollector<Boolean>)
            : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // False values are dropped here without reaching downstream.
                if (value) downstream.emit(value)
            }
        }
    }

    class CancelJobLambda(val owner: BannerViewModel) : suspend (Boolean) -> Unit {
        override suspend fun invoke(value: Boolean) {
            val pending = owner.pendingItem
            if (pending != null) owner.complete(pending, true)
            // Cleared even when nothing was pending, so a later trigger cannot complete the same
            // item twice.
            owner.pendingItem = null
            owner.job?.cancel(null)
        }
    }
}
