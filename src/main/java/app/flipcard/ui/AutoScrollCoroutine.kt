/*
 * Waits three seconds and calls rotate in a loop while the scope and the enable flag stay active.
 */
package app.flipcard.ui

import androidx.compose.runtime.MutableState
import app.coupon.state2.FlipDescriptionRotator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 활성 상태인 동안 3초마다 카드를 회전시키는 자동 스크롤 코루틴
 */
suspend fun AutoScrollCoroutine(
        coroutineScope: CoroutineScope,
        enableState: MutableState<Boolean>,
        rotateTick: FlipDescriptionRotator)
{

    // The flag is read only before each delay, so clearing it mid-wait still allows one more
    // rotate.
    while (coroutineScope.isActive && enableState.value) {
        delay(3000)
        rotateTick.rotate()
    }
}
