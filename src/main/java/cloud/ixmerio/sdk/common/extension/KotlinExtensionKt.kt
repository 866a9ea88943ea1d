/*
 * Wraps a function so that calls launched in the given scope are rate-limited: debounce keeps the
 * latest call and throttleFirst keeps the first.
 */
package cloud.ixmerio.sdk.common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(
    waitMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null

    return { param: T ->
        debounceJob?.cancel()

        // Each call cancels the pending job, so with a 300 ms wait, calls at 0 and 200 ms run once
        // at 500 ms with the second value.
        debounceJob = coroutineScope.launch {
            delay(waitMs)
            destinationFunction(param)
        }
    }
}

fun <T> throttleFirst(
    skipMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    var throttleJob: Job? = null

    return { param: T ->
        if (throttleJob?.isCompleted != false) {
            // A call runs only when there is no job yet or the last one has finished; the trailing
            // delay keeps the job active, so calls are dropped for skipMs.
            throttleJob = coroutineScope.launch {
                destinationFunction(param)
                delay(skipMs)
            }
        }
    }
}
