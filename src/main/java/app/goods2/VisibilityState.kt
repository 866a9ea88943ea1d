package app.goods2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.flow.first

/** 가시성 추적 클래스 */
internal class VisibilityState(internal val maxVisibleCount: Int) {
    /**
     * Starts false and stays hidden until a bounds check sets it.
     */
    val isVisible = mutableStateOf(false)

    /** Re-checks visibility from the carousel's new position and size. */
    fun onPositioned(coordinates: LayoutCoordinates) = VisibilityBoundsLambda(this)(coordinates)

    /** Suspends until the carousel is visible enough; returns at once when it already is. */
    suspend fun awaitVisible() {
        snapshotFlow { isVisible.value }.first { it }
    }
}
