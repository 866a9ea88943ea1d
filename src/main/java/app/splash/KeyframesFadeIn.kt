/*
 * Sets a Float keyframes spec to a 1 ms start delay and a 500 ms duration, adding no keyframes.
 */
package app.splash

import androidx.compose.animation.core.KeyframesSpec

private class KeyframesFadeIn : Function1<KeyframesSpec.KeyframesBuilder<Float>, Unit> {
    override fun invoke(keyframes: KeyframesSpec.KeyframesBuilder<Float>) {
        keyframes.delayMillis = 1
        keyframes.durationMillis = 500
    }
}
