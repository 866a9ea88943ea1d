/*
 * Debounces values. Each call cancels the previously scheduled send and launches a new one in the
 * given scope, so only the last value within delayMillis reaches destinationFunction.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedSender<T>(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val destinationFunction: suspend (T) -> Unit,
) : (T) -> Unit {
    private var job: Job? = null

    fun cancelPending() {
        job?.cancel()
    }

    fun schedule(value: T) {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            destinationFunction(value)
        }
    }

    override fun invoke(value: T) {
        schedule(value)
    }
}
