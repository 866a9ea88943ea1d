/*
 * Suspends the caller while the bottom sheet's offset is brought back to zero, with each step
 * applied through a SliderChangeAction built on the same state.
 */
package app.slider

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.animation.core.TweenSpec

class SheetAnimationAction(private val state: BottomSheetState) {

    /**
     * A new spec is built on each read.
     */
    private val spec: TweenSpec get() = androidx.compose.animation.core.tween(5, null)

    suspend operator fun invoke() {
        val start = state.offset.e()
        val animationSpec = spec
        val block = SliderChangeAction(state)
        // 현재 오프셋에서 0 까지 애니메이션하며 매 값마다 block 을 호출합니다
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            SuspendAnimationKt.c(start, 0f, animationSpec, block, continuation, 4)
        }
    }
}
