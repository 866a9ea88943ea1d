/*
 * Fills a lazy list with the available coupon group, a spacer, then the disabled group, leaving
 * out any group whose list is empty.
 */
package app.coupon

import androidx.compose.foundation.lazy.LazyListScope
import com.meltatec.feature.ably.domain.dto.Coupon

internal class CouponListItems(
    private val availableCoupons: List<Coupon>,
    private val coupon: Coupon?,
    private val onClickCoupon: suspend (Coupon) -> Unit,
    private val disableCoupons: List<Coupon>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazy: LazyListScope) {
        // The spacer follows the available group whenever that group is shown, even when no
        // disabled group comes after it; with both lists empty nothing is added.
        if (availableCoupons.isNotEmpty()) {
            CouponList.CouponGroup(
                lazy = lazy,
                available = true,
                coupons = availableCoupons,
                selectedCoupon = coupon,
                onClick = onClickCoupon,
            )
            lazy.item(content = spacerItem)
        }
        if (disableCoupons.isNotEmpty()) {
            CouponList.CouponGroup(
                lazy = lazy,
                available = false,
                coupons = disableCoupons,
                selectedCoupon = coupon,
                onClick = onClickCoupon,
            )
        }
    }
}
