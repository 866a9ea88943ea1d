package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits [eventSno] milliseconds, then sets the visible state to true. */
internal class MarkVisibleLambda(
    private val eventSno: Long,
    private val owner: CalbeTorRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // eventSno is used as milliseconds; if the scope is cancelled first, visibleState stays
        // unchanged.
        delay(eventSno)
        owner.visibleState.value = true
    }
}
