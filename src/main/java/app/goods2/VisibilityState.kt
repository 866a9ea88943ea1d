package app.goods2

import androidx.compose.runtime.mutableStateOf

/** 가시성 추적 클래스 */
internal class VisibilityState(internal val maxVisibleCount: Int) {
    /**
     * Starts false and stays hidden until a bounds check sets it.
     */
    val isVisible = mutableStateOf(false)
}
