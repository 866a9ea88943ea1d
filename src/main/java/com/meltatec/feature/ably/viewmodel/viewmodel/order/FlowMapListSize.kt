/*
 * Maps a flow of lists of any element type to their sizes; each collect wraps the downstream
 * collector in the size collector.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapListSize(private val upstream: Flow<List<*>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FlowMapListSizeCollector(collector))
    }
}
