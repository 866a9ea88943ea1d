package app.splash

import androidx.compose.animation.core.KeyframesSpec

private class KeyframesConfigurator(
    private val kind: Int,
) : Function1<Any?, Unit> {
    // Kind 0 configures keyframes; any other kind only takes a Boolean and does nothing with it
    override fun invoke(keyframes: Any?) {
        // Kind 0 with a non-builder, or other kinds with a non-Boolean, throws ClassCastException.
        when (kind) {
            0 -> (keyframes as KeyframesSpec.KeyframesBuilder<*>).durationMillis = 1
            else -> keyframes as Boolean
        }
    }
}
