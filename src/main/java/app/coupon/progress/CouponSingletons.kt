/*
 * Holds one shared composable lambda that renders a CouponProgressTitleRow for each title state.
 */
package app.coupon.progress

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

internal object CouponSingletons {
    val progressBarContent: @Composable AnimatedContentScope.(CouponProgressTitleState) -> Unit =
        { state -> CouponProgressTitleRow(state) }
}
