package com.meltatec.feature.ably.viewmodel.viewmodel.market

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value to a Boolean through FavoriteMapCollector.
class FavoriteMapFlow(
    private val upstream: Flow<Boolean?>,
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collection is cold: every collect call starts a new collection of upstream.
        upstream.collect(FavoriteMapCollector(collector))
    }
}
