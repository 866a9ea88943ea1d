/*
 * Builds the item content for a lazy list of coupons. Each position shows a CouponCard, marked
 * selected when its sno is in state.selectedSnos. The card gets a click handler built from the
 * coupon and the position, and a modifier from trackDisplayDefaults. That modifier receives the
 * sno, a retained holder, and a suspend action that reports the sno and the position to
 * onItemRegistered.
 */
package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.state.trackDisplayDefaults
import app.compose.state.rememberRetainedHolder
import app.coupon2.CalvaNoCoupon as LiveCoupon
import app.livebroadcast.CalvaNoCouponState as LiveCouponState

fun listItemComposable(
    items: List<LiveCoupon>,
    state: LiveCouponState,
    onCouponClick: (Long, Int) -> Unit,
    onItemRegistered: (Long, Int) -> Unit,
): @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { positionIdx ->
    val coupon = items[positionIdx]
    val isSelected = coupon.sno in state.selectedSnos
    val onClick = remember(onCouponClick, coupon, positionIdx) {
        // Remembered with the callback, coupon and position as keys, so a new invoker is created
        // only when one of them changes.
        CouponCallbackInvoker(onCouponClick, coupon, positionIdx)
    }
    val sno = coupon.sno
    val holder = rememberRetainedHolder()
    val onRegister = remember(onItemRegistered, coupon, positionIdx) {
        suspend { onItemRegistered(coupon.sno, positionIdx) }
    }
    val modifier = Modifier.trackDisplayDefaults(sno, holder, onRegister)
    CouponCard(coupon, isSelected, onClick, modifier)
}
