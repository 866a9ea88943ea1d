/*
 * Runs a two-phase card flip: it animates onFlip from 0 to -90, swaps contentState to the new item
 * while the card is edge-on, then animates back to 0. The animating flag is true during the flip.
 * Each phase waits index * 50 ms before its 200 ms tween; for index 2 the whole flip takes about
 * 600 ms. The flip is skipped when revealed is already true, and revealed is never set here.
 */
package app.flipcard.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween

import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.util.entity.logging.LoggableItem

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlipRevealLambda(
    private val index: Int,
    private val item: LoggableItem<FlipDescriptionCard>,
    private val revealed: MutableState<Boolean>,
    private val animating: MutableState<Boolean>,
    private val onFlip: MutableFloatState,
    private val contentState: MutableState<LoggableItem<FlipDescriptionCard>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (revealed.value) return

        animating.value = true
        // 0f → -90f
        animate(
            initialValue = 0f,
            targetValue = -90f,
            animationSpec = tween(
                durationMillis = 200,
                delayMillis = index * 50
            ),
            block = SliderValueChangeHandler(onFlip)
        )
        // 콘텐츠 변경
        contentState.value = item

        // -90f → 0f
        animate(
            initialValue = -90f,
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 200,
                delayMillis = index * 50
            ),
            block = SliderValueEndHandler(onFlip)
        )

        // This line is reached only if both animations finish; cancellation leaves animating true.
        animating.value = false
    }
}
