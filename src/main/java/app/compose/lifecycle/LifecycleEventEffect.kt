/*
 * Composable effect that observes the current LifecycleOwner's lifecycle while it stays in
 * composition, forwarding each event to onEvent.
 */
package app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Deprecated(message = "LifecycleEventEffect 로 변경", replaceWith = ReplaceWith("LifecycleEventEffect"))
@Composable
fun LifecycleEventEffect(
    onDispose: (Lifecycle.State) -> Unit = {},
    onEvent: (Lifecycle.Event) -> Unit,
) {
    // Held in State so the observer always calls the latest onEvent lambda, and recomposing with a
    // new lambda does not restart the effect.
    val eventState: State<(Lifecycle.Event) -> Unit> = rememberUpdatedState(onEvent)
    val lifecycleOwnerState: State<LifecycleOwner> = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner: when the owner changes or the composable leaves, dispose removes the
    // observer and passes the lifecycle's current state to onDispose.
    DisposableEffect(lifecycleOwnerState.value) {
        val lifecycle = lifecycleOwnerState.value.lifecycle
        val observer = EventForwardingObserver(eventState)

        lifecycle.addObserver(observer)

        object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
                onDispose(lifecycle.currentState)
            }
        }
    }
}
