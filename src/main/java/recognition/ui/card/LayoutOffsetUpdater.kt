/*
 * Layout callback that saves a node's measured size, not its position, into the given state.
 */
package recognition.ui.card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

//레이아웃 크기를 상태에 저장하는 클래스
class LayoutOffsetUpdater(
    private val offsetState: MutableState<Size>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // IntSize(1080, 720) becomes Size(1080f, 720f).
        offsetState.value = layoutCoordinates.size.toSize()
    }
}
