/*
 * Launches two parallel animations in the given scope for each character of a slot group: alpha
 * rising to 1 and vertical offset settling to 0, over a duration that depends on the character's
 * index. The function returns right after launching them and does not wait for them to finish.
 */
package app.home.overlay

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun OverlayCharsAnimation(
    coroutineScope: CoroutineScope,
    group: SlotGroupState,
    spread: Int,
) {

    group.chars.forEachIndexed { index, char ->

        // Later characters animate longer, growing quadratically from 200 ms to 650 ms
        val delay = when {
            // When spread is 1 or less, the divisor below would be zero or negative, so a fixed
            // 500 ms is used instead.
            spread <= 1 -> 500
            else -> {
                // Example: spread 5 and index 2 give t = 0.5, so 450 * 0.25 + 200 = 312.5,
                // truncated to 312 ms. Indexes past spread - 1 push t above 1 and run longer than
                // 650 ms.
                val t = index.toFloat() / (spread - 1)
                (450 * t * t + 200).toInt()
            }
        }

        coroutineScope.launch {
            char.alpha.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = delay,
                    easing = LinearEasing
                ),
            )
        }
        coroutineScope.launch {
            char.offsetY.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = delay,
                    easing = primaryEasing
                ),
            )
        }
    }
}
