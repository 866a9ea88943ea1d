/*
 * Turns a flow of nullable millisecond timestamps into a flow of dates by wrapping the downstream
 * collector.
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class DateFlow(private val chunk: Flow<Long?>) : Flow<Date?> {

    override suspend fun collect(collector: FlowCollector<Date?>) {
        chunk.collect(DateFlowCollector(collector))
    }

    class DateFlowCollector(
        private val collector: FlowCollector<Date?>
    ) : FlowCollector<Long?> {

        override suspend fun emit(value: Long?) {
            // A null upstream value is passed on as null instead of being turned into a date.
            collector.emit(value?.let(::Date))
        }
    }
}
