/*
 * Exposes the issued coupons passed to the screen under the "REQUEST" key, falling back to an
 * empty list when absent.
 */
package app.constants2

import screen.ScreenContext
import screen.ScreenViewModel
import com.meltatec.feature.ably.domain.dto.IssuedSimpleCoupon

class IssuedCouponListViewModel(screenContext: ScreenContext) :
    ScreenViewModel(screenContext) {

    val issuedCoupons: List<IssuedSimpleCoupon> =
        screenContext.handle.get<List<IssuedSimpleCoupon>>(
            "REQUEST",
        ) ?: emptyList()
}
