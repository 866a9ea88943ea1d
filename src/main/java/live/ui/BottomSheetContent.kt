/*
 * Holds a coupon sheet's CalvaNoCouponState, its LiveCoupon list, an AnalyticsTracker and five
 * callbacks; Content hands all of them, unchanged and in constructor order, to
 * couponSelectionScreen inside a ColumnScope.
 */
package live.ui

import androidx.compose.runtime.Composable
import app.live.ui.couponSelectionScreen
import app.channel2.AnalyticsTracker
import app.coupon2.CalvaNoCoupon as LiveCoupon
import app.livebroadcast.CalvaNoCouponState
import androidx.compose.foundation.layout.ColumnScope

class BottomSheetContent(
    private val sheetState: CalvaNoCouponState,
    private val items: List<LiveCoupon>,
    private val listState: AnalyticsTracker<*>,
    private val onQuantityChanged: (Long, Int) -> Unit,
    private val onPriceChanged: (Long, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        // Arguments are positional, and onQuantityChanged and onPriceChanged share one type, so
        // swapping them still compiles.
        couponSelectionScreen(
            sheetState,
            items,
            listState,
            onQuantityChanged,
            onPriceChanged,
            onDismiss,
            onConfirm,
            onCancel
        )
    }
}
