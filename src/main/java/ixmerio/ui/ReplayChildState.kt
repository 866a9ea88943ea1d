/*
 * Per-child state shared by replay UI pieces.
 */
package ixmerio.ui

import androidx.compose.animation.core.Animatable
import app.playback.PlaybackController
import androidx.compose.runtime.mutableStateOf

class ReplayChildState(
    val videoChildState: PlaybackController
) {
    /**
     * Visibility starts true, the position starts at 0, and alpha starts at 0, so the child begins
     * invisible until animated.
     */
    val visibleState = androidx.compose.runtime.mutableStateOf(true)
    val positionState = androidx.compose.runtime.mutableLongStateOf(0L)
    val alphaAnimatable = Animatable(0f)
}
