/*
 * Maps a shared boolean state to a graphics layer's alpha, giving 1 when the state is true and 0
 * otherwise.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AlphaStateUpdater(private val visibleState: MutableState<Boolean>) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(p1: GraphicsLayerScope) {
        p1.alpha = if (visibleState.value) 1f else 0f
    }
}
