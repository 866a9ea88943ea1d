/*
 * Emits Unit on eventHub's events only while flag is true and eventHub is non-null.
 */
package search.ui

import androidx.compose.runtime.MutableState
import app.ui2.EventHub

suspend inline fun FlagCallbackInvoker(
    eventHub: EventHub?,
    flag: MutableState<Boolean>,
) {
    if (!flag.value) {
        return
    }
    if (eventHub != null) {
        eventHub.events.tryEmit(Unit)
    }
}
