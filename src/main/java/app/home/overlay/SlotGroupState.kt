/*
 * Groups an overlay text and its style with whole-group alpha and offset animatables, plus a
 * mutable list of per-character states that OverlayCharsAnimation animates.
 */
package app.home.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.meltatec.feature.ably.domain.entity.config.HomeTab

data class SlotGroupState(
    val text: String,
    val style: HomeTab.OverlayTextStyle,
    val wholeAlpha: Animatable<Float, AnimationVector1D>,
    val wholeOffsetY: Animatable<Float, AnimationVector1D>,
    val chars: ArrayList<CharAnimState>,
)
