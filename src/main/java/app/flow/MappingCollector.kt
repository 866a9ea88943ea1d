/*
 * Flow that, when collected, routes each pair from the source through a FlagEmitter, so the
 * collector receives Booleans instead.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val source: Flow<Pair<*, *>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val emitter = FlagEmitter(collector)
        source.collect(emitter)
    }
}
