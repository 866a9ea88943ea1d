/*
 * Exposes a nullable-boolean flow as a non-null one by wrapping the downstream collector each time
 * the flow is collected.
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow2(private val upstream: Flow<Boolean?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            BooleanCollector(collector)
        )
    }

    class BooleanCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean?> {

        override suspend fun emit(value: Boolean?) {
            // Null becomes false, while true and false pass through unchanged and in upstream
            // order.
            collector.emit(value ?: false)
        }
    }
}
