package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class ListEndStateUpdater(
    private val state: MutableState<Boolean>
) : Function1<LayoutCoordinates, Unit> {
    /**
     * Each layout pass stores the negation of the check on these coordinates.
     */
    override fun invoke(p1: LayoutCoordinates) {
        state.value = !androidx.compose.ui.layout.LayoutCoordinatesKt.c(p1).g()
    }
}
