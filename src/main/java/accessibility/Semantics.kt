package accessibility

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/**
 * Semantics of a message banner that appears on its own (snackbar-style error banner): screen
 * readers announce it when it shows, without moving focus to it.
 */
fun SemanticsPropertyReceiver.applySemantics() {
    liveRegion = LiveRegionMode.Polite
}
