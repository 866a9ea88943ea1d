/*
 * Keeps a nullable string as mutable state and exposes a read-only StateFlow view of it.
 */
package app.deeplink3

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeeplinkReservation {
    val state: MutableStateFlow<String?> = MutableStateFlow(null)
    val stateFlow: StateFlow<String?> = state.asStateFlow()
}
