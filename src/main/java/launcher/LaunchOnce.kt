package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Returns a trigger that runs [action] in this scope with [context]. A call made while the last run
 * is still active is dropped; each run stays active 500 ms after [action], so runs are at least that
 * far apart.
 */
fun <T> CoroutineScope.launchOnce(context: CoroutineContext, action: suspend (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { value ->
        if (job == null || job?.isCompleted == true) {
            job = launch(context) {
                action(value)
                delay(500)
            }
        }
    }
}
