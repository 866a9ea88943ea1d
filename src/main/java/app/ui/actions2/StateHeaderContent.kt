/*
 * Shows a coupon view model in the carousel calendar layout with a plain modifier, passing null
 * for its date listener.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.state2.CouponViewModel
import app.goods2.CarouselCalendarLayout

@Composable
operator fun CouponViewModel.invoke() {
    CarouselCalendarLayout(item = this, modifier = Modifier, dateListener = null)
}
