package common.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Runs [onTap] on each single tap (no ripple, no throttle), with the tap's position; when [enabled]
 * is false the element takes no taps.
 */
fun Modifier.onSingleTap(enabled: Boolean, onTap: (Offset) -> Unit): Modifier =
    if (!enabled) this else pointerInput(onTap) { detectTapGestures(onTap = onTap) }
