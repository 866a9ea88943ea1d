/*
 * Turns a Flow<String?> into a Flow<Boolean> that emits true for each non-null element and false
 * for each null.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullFlow(private val upstream: Flow<String?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonNullMapCollector(collector))
    }
}
