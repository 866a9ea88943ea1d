package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Passes a value on, then drops the values that follow it within [ms] (the first of each burst
 * wins, see [DebounceLambda]).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.debounced(ms: Long): Flow<T> = flow {
    DebounceLambda(this@debounced as Flow<Any>, ms)(this as FlowCollector<Any>)
}
