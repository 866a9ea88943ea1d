/*
 * Forwards each sent event to the shared flow without suspending.
 */
package app.insets

import kotlinx.coroutines.flow.MutableSharedFlow

class EventSenderImpl(val events: MutableSharedFlow<suspend () -> Unit>) : EventSink {
    override fun send(event: suspend () -> Unit) {
        events.tryEmit(event)
    }
}
