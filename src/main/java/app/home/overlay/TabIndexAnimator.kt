package app.home.overlay

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import p1.h0_2
import app.util.lambda.b2_2

internal suspend fun TabIndexAnimator(
    segmentCount: Int,
    startOffsetFloat: Float,
    scrollOffsetFloat: Float,
    tabState: b2_2,
    tabIndicesState: MutableState<List<Int>>,
    selectedIndexState: MutableState<Int>
) {
    // A null result from calculateScrollOffset leaves tabState untouched; only a changed target
    // reaches f, with a 250 ms tween.
    calculateScrollOffset(
        tabIndicesState.value,
        segmentCount,
        startOffsetFloat,
        scrollOffsetFloat,
        selectedIndexState.value,
        tabState.d.intValue
    )
        // Skip when the target equals the current position
        ?.takeIf { it != tabState.a_6.intValue }
        ?.let { tabState.f(it, tween(durationMillis = 250, easing = h0_2.a)) }
}
