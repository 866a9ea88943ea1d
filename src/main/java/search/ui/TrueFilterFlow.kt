/*
 * Wraps a Boolean flow so each collector receives only its true values, via TrueFilterCollector.
 */
package search.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueFilterFlow(
    private val downstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        downstream.collect(TrueFilterCollector(collector))
    }
}
