/*
 * Forwards each list from the upstream flow unless it is empty, so collectors never receive an
 * empty item list. Every collect starts a fresh upstream collection through a wrapping collector.
 */
package app.assembly

import viewitem.ViewItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFlow(
    private val upstream: Flow<List<ViewItem<BannerType, *>>>,
) : Flow<List<ViewItem<BannerType, *>>> {

    override suspend fun collect(collector: FlowCollector<List<ViewItem<BannerType, *>>>) {
        upstream.collect(NonEmptyListCollector(collector))
    }

    private class NonEmptyListCollector(
        private val downstream: FlowCollector<List<ViewItem<BannerType, *>>>,
    ) : FlowCollector<List<ViewItem<BannerType, *>>> {
        override suspend fun emit(value: List<ViewItem<BannerType, *>>) {
            // An empty list is dropped silently, and nothing is emitted in its place.
            if (value.isNotEmpty()) {
                downstream.emit(value)
            }
        }
    }
}
