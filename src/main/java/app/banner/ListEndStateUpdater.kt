package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal class ListEndStateUpdater(
    private val state: MutableState<Boolean>
) : Function1<LayoutCoordinates, Unit> {
    /**
     * Each layout pass stores whether these coordinates show any part of the element in the window.
     */
    override fun invoke(p1: LayoutCoordinates) {
        state.value = !p1.boundsInWindow().isEmpty
    }
}
