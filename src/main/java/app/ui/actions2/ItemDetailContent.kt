/*
 * Shows the downloaded coupons section for a coupon list actions object, with a plain modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.ui.DownloadedCoupons
import coupon.download2.CouponListActions

@Composable
operator fun CouponListActions.invoke() {
    DownloadedCoupons(item = this, modifier = Modifier)
}
