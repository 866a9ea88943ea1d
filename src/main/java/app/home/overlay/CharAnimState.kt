/*
 * Holds the alpha and vertical-offset animatables that are animated together for one element.
 */
package app.home.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

data class CharAnimState(
    val alpha: Animatable<Float, AnimationVector1D>,
    val offsetY: Animatable<Float, AnimationVector1D>,
)
