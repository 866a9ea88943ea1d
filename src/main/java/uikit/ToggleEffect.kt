package uikit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The little bounce a toggle button makes when pressed: [start] shrinks the element and lets it
 * spring back to full size. Apply it with [toggleEffect].
 */
class ToggleEffect(
    internal val scale: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
) {
    fun start() {
        scope.launch {
            scale.snapTo(0.8f)
            scale.animateTo(1f, spring(dampingRatio = Spring.DampingRatioMediumBouncy))
        }
    }
}

@Composable
fun rememberToggleEffect(): ToggleEffect {
    val scope = rememberCoroutineScope()
    return remember(scope) { ToggleEffect(Animatable(1f), scope) }
}

/** Scales the element by the effect's current value. */
fun Modifier.toggleEffect(effect: ToggleEffect): Modifier = graphicsLayer {
    scaleX = effect.scale.value
    scaleY = effect.scale.value
}
