/*
 * Fades content in and out while sliding it vertically by an animated offset, both tied to one
 * Boolean transition. The offset animates to the given value in the true state and to zero in the
 * false state, and a remembered layer block reads it as translationY at draw time.
 */
package app.insets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityWithTransition(
    transition: Transition<Boolean>,
    modifier: Modifier = Modifier,
    offset: Dp,
    visible: Boolean = false,
    durationMillis: Int = 200,
    content: @Composable () -> Unit,
) {
    val offsetState = transition.animateDp(
        transitionSpec = { tween(durationMillis) },
    ) { state ->
        if (state) {
            offset
        } else {
            0.dp
        }
    }
    // Either input keeps the content shown, so a false target with visible set to true still
    // displays it.
    val shown = transition.targetState || visible
    val enter = fadeIn(tween(durationMillis))
    val exit = fadeOut()
    val layerBlock = remember(offsetState) {
        GraphicsLayerOffsetBlock(offsetState)
    }
    AnimatedVisibility(
        visible = shown,
        modifier = modifier.graphicsLayer(layerBlock),
        enter = enter,
        exit = exit,
    ) {
        content()
    }
}
