/*
 * Models the progress display as either Hidden or Shown, where Shown carries a guide, its step
 * actions, a steps id and two visibility flags.
 */
package app.coupon.progress2

import com.meltatec.feature.ably.domain.dto.cart.CouponProgressGuide

sealed interface CouponProgressState {
    data object Hidden : CouponProgressState

    data class Shown(
        val guide: CouponProgressGuide,
        val steps: List<CouponProgressAction>,
        val stepsId: Long,
        val isFirstExposure: Boolean,
        val isProgressBarHidden: Boolean,
    ) : CouponProgressState
}
