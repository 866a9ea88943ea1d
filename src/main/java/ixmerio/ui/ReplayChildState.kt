package ixmerio.ui

import androidx.compose.animation.core.Animatable
import app.playback.PlaybackController

/**
 * Per-item replay state. It starts visible, at position 0, with alpha 0 so the overlay is hidden.
 */
class ReplayChildState(
    val videoChildState: PlaybackController
) {
    val visibleState = o2.o3_2.f(true)
    val positionState = o2.w1_2(0L)
    val alphaAnimatable = Animatable(0f)
}
