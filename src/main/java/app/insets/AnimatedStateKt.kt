/*
 * Fades a modifier's alpha toward the value held in a PageAnimationState, and brings it back to 1
 * whenever that fade comes to rest at 0.8.
 */
package app.insets

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

fun Modifier.animateAlpha(state: PageAnimationState) = composed {
    val targetAlpha = remember { state.alphaState }
    val alpha = animateFloatAsState(
        targetValue = targetAlpha.value,
        animationSpec = tween(
            durationMillis = 150,
            easing = FastOutSlowInEasing
        ),
        label = ""
    )

    // 重置到目标值
    LaunchedEffect(Unit) {
        // Exact equality holds when the 150 ms tween ends on a 0.8f target. Writing 1f then starts
        // a second fade, so setting alpha to 0.8f plays as a brief dip of 1 → 0.8 → 1.
        snapshotFlow { alpha.value }
            .filter { it == 0.8f }
            .collectLatest {
                state.alpha.floatValue = 1f
            }
    }

    this.alpha(alpha.value)
}

/**
 * Keeps one PageAnimationState for the composition across recompositions.
 */
@Composable
fun rememberPageAnimationState() =
    remember { PageAnimationState() }
