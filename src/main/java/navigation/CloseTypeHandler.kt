package navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Sends the screen's close requests from outside its content (the system back) to [onCloseRequested],
 * the same handler the screen's own close button calls, so the screen can ask before it closes.
 */
@Composable
fun CloseTypeHandler(onCloseRequested: () -> Unit) {
    BackHandler(onBack = onCloseRequested)
}
