package app.coupon.progress

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

/**
 * Keeps the State holders, not their values, so the disposal calls the current callbacks. Each
 * call builds a new RollingDisposable.
 */
internal class EffectLambda(
    private val leftCallback: State<(Float?) -> Unit>,
    private val rightCallback: State<(Float?) -> Unit>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        RollingDisposable(
            leftCallback = leftCallback,
            rightCallback = rightCallback,
        )
}
