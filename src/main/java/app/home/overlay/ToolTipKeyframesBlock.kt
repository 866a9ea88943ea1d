/*
 * Configures a Float keyframes spec that lasts initialValue milliseconds, with the full turn
 * finished by distance milliseconds.
 */
package app.home.overlay

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec

/**
 * 0° → 180° → 360° 로 회전한 뒤, 남은 시간 동안 360° 를 유지합니다.
 */
class ToolTipKeyframesBlock(
    private val initialValue: Int,
    private val distance: Int,
) : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {

    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        config.durationMillis = initialValue
        with(config) {
            0.0f at 0 using FastOutSlowInEasing

            // For example, initialValue 1000 and distance 600 put 180° at 300 ms and 360° at 600
            // ms, and that value is held until 1000 ms.
            180.0f at (distance * 0.5f).toInt() using FastOutSlowInEasing

            360.0f at distance using FastOutSlowInEasing

            360.0f at initialValue
        }
    }

}
