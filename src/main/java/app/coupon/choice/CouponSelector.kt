/*
 * Holds the coupon-choice UI state in a MutableStateFlow. The state is seeded from the given
 * coupons, split by each coupon's isAvailable flag into available and disabled lists, together
 * with the preselected coupon. Callers such as CouponConfirmRoutine change state through update,
 * while readers observe the read-only stateFlow.
 */
package app.coupon.choice

import app.coupon.state.ChoiceCouponUiState
import app.repository.CartRepository
import com.meltatec.feature.ably.domain.dto.Coupon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext

class CouponSelector(
    val couponList: List<Coupon>,
    val selectedCoupon: Coupon?,
    val couponRepository: CartRepository,
    val screenContext: ScreenContext,
) {
    val state: MutableStateFlow<ChoiceCouponUiState>

    init {
        val (available, disabled) = couponList.partition { coupon ->
            coupon.isAvailable
        }

        state = MutableStateFlow(
            ChoiceCouponUiState(
                allCoupons = couponList,
                availableCoupons = available,
                disableCoupons = disabled,
                selectedCoupon = selectedCoupon,
            )
        )
    }

    /**
     * Declared after init so that state is already assigned when it is wrapped.
     */
    val stateFlow = state.asStateFlow()

    interface Factory {
        fun create(couponList: List<Coupon>, selectedCoupon: Coupon?): CouponSelector
    }

}
