package app.ui.anchor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * An implementation of [PopupPositionProvider] that positions a popup relative to an anchor.
 *
 * @param offsetState A mutable state holding the offset position of the anchor.
 * This state is used to determine where the popup should be displayed in relation to the anchor.
 */
class AnchorPositionProvider(private val offsetState: MutableState<IntOffset>) : PopupPositionProvider {
    /**
     * Window size, layout direction and popup size are ignored, so the popup is never clamped;
     * e.g. y 100, bottom 40 gives 114.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset = IntOffset(
        offsetState.value.x,
        offsetState.value.y + anchorBounds.bottom - 26
    )
}
