/*
 * Composable body for a BalloonWindow. It keeps the window registered with the optional EventHub
 * while this composition lives, and gives the caller's content a BalloonDismissAction built from
 * the window, the dismissible flag, the hub, the key and a coroutine scope.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.coroutines.awaitCancellation

class BalloonContentWrapper(
    val state: EventHub?,
    val dismissible: Boolean,
    val content: @Composable BalloonDismissAction.() -> Unit,
    val key: Int,
) : @Composable (BalloonWindow) -> Unit {

    @Composable
    override fun invoke(balloonWindow: BalloonWindow) {
        // Keyed on state, so a new hub first cancels this effect, whose finally unregisters the
        // window from the old hub, then registers it with the new one.
        LaunchedEffect(state) {
            state?.register(balloonWindow)
            try {
                awaitCancellation()
            } finally {
                state?.unregister(balloonWindow)
            }
        }

        val scope = rememberCoroutineScope()
        // Rebuilt only when the window, dismissible, state or key changes.
        val callback = remember(balloonWindow, dismissible, state, key) {
            BalloonDismissAction(dismissible, balloonWindow, state, key, scope)
        }

        content(callback)
    }
}
