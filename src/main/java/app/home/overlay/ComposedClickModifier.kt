package app.home.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import app.coupon.state2.CartTooltipItem
import app.ui.compose.TooltipPositionProvider

/**
 * Body of a `composed` modifier. Without [onClick] it adds nothing; otherwise it tracks the
 * position of the modified element and, while [isEnabled] returns true, shows
 * [CartItemTooltip] for [onClick] at that position.
 */
class ComposedClickModifier(
    private val onClick: CartTooltipItem?,
    private val isEnabled: () -> Boolean
) {
    @Composable
    fun applyTo(modifier: Modifier): Modifier {
        // Returning the empty Modifier leaves the element with no tooltip and no position
        // tracking.
        val cb = onClick ?: return Modifier
        // Keeps the last reported position across recompositions; zero until the first callback.
        val r = remember { mutableStateOf(IntOffset.Zero) }
        val position = remember(r) { TooltipPositionProvider(r) }

        if (isEnabled()) {
            CartItemTooltip(cb, position)
        }

        // Remembered so the same callback instance is passed on every recomposition.
        val h = remember { PositionUpdater(r) }
        return modifier.onGloballyPositioned(h)
    }
}
