package app.coupon.progress

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.coupon.progress2.CouponProgressAction
import com.meltatec.feature.ably.domain.dto.cart.CouponProgressGuide

/**
 * Keeps the State holders, not their values, so later reads see the current fill and guide. Each
 * call builds a new RollingDisposable.
 */
private class EffectLambda(
    private val latestFill: State<CouponProgressAction.Fill?>,
    private val latestGuide: State<CouponProgressGuide?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        RollingDisposable(
            latestFill = latestFill,
            latestGuide = latestGuide,
        )
}
