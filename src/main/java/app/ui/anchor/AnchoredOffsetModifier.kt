package app.ui.anchor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup

/**
 * Modifier for a composable that anchors a popup relative to the current position of the anchor.
 *
 * The popup is placed by an [AnchorPositionProvider] using the anchor's tracked window position
 * and bounds. Its content is the padded search balloon.
 *
 * @param onDismiss A callback function passed to the balloon content for dismissing it.
 * @return A [Modifier] that tracks the anchor's position for the popup.
 */
@Composable
fun Modifier.AnchoredOffsetModifier(onDismiss: () -> Unit): Modifier {
    // Starts at zero, so the popup sits at the origin until the first layout pass reports the
    // anchor.
    val offsetState = remember { mutableStateOf(IntOffset.Zero) }
    Popup(
        popupPositionProvider = AnchorPositionProvider(offsetState),
        content = { PaddedContentLambda(onDismiss) }
    )
    // Remembered so every recomposition passes the same updater instance to onGloballyPositioned.
    val updater = remember { PositionStateUpdater(offsetState) }
    return this.onGloballyPositioned(updater)
}
