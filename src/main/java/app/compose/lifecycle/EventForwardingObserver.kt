/*
 * Lifecycle observer that passes each event to the callback the State holds at that moment, so
 * swapping callbacks needs no re-registration.
 */
package app.compose.lifecycle

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class EventForwardingObserver(
    private val callbackRef: State<(Lifecycle.Event) -> Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callbackRef.value(event)
    }
}
