/*
 * Passes an upstream value on, then launches a delay of ms and drops upstream values while it
 * runs. For example, with ms=100 and values at 0, 50 and 120 ms, only the ones at 0 and 120 are
 * emitted.
 */
package app.flow2

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DebounceLambda(
    val delegate: Flow<Any>,
    val ms: Long,


) {
    suspend operator fun invoke(call: FlowCollector<Any>) {
        coroutineScope {
            var job: Job? = null
            try {
                delegate.collect { value ->
                    // Values are dropped while the delay started by the last emitted value is still running.
                    val element = job
                    if (element != null && element.isActive) {
                        return@collect
                    }
                    call.emit(value)
                    job = launch { delay(ms) }
                }
            } finally {
                // Cancelling the pending delay lets coroutineScope return without waiting out the
                // last timer.
                job?.cancel(null)
            }
        }
    }

}
