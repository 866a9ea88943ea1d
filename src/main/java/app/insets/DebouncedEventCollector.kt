/*
 * Invokes event lambdas from the shared flow after passing them through a 300 debounce, and can
 * run that upstream work on a given coroutine context.
 */
package app.insets

import app.flow2.debounced
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.DebouncedEventCollector(
    events: MutableSharedFlow<suspend () -> Unit>,
    context: CoroutineContext?,
) {
    val debounce = events.debounced(300L)
    val collecting = debounce.onEach { event ->
        try {
            event()
        } catch (e: CancellationException) {
            // A cancelled event must not stop the collection of later events.
        }
    }
    val flow = if (context == null) {
        collecting
    } else {
        collecting.flowOn(context)
    }
    // Any other exception from an event is logged here and ends the collection, so later events
    // are not run.
    flow
        .catch { error -> timber.log.Timber.e(error) }
        .collect()
}
