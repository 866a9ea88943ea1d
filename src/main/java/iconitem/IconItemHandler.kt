package iconitem

import androidx.compose.runtime.Composable
import app.compose.state.DisplayTracker
import app.compose.state.rememberDisplayTracker

/**
 * The handler the scrollable icon list hands each icon: it remembers which icons were already
 * reported as displayed, so an icon scrolled out and back in is reported once.
 */
@Composable
fun rememberIconItemHandler(): DisplayTracker = rememberDisplayTracker()
