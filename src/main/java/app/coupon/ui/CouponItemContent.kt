/*
 * Renders one tile of the downloadable-coupon lazy row. It looks up the item at the given index
 * and gives it a throttled click handler and a display tracker. It then draws the tile with
 * renderCouponItem. It is a composable function object so a lazy list's items call can use it as
 * item content.
 */
package app.coupon.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplay
import app.ui.clickableThrottle
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import coupon.download2.CouponItemActions

class CouponItemContent(
    private val items: List<DownloadableCouponsItem>,
    private val state: CouponItemActions
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        parent: LazyItemScope,
        index: Int
    ) {
        // Throws IndexOutOfBoundsException unless index is below items.size, so the list's count
        // must come from this same list.
        val item = items[index]

        // Both handlers are remembered with state and item as keys, so they keep identity across
        // recompositions and are rebuilt only when either changes.
        val modifier = Modifier
            .clickableThrottle(
                false,
                onClick = remember(state, item) {
                    DownloadableCouponClickHandler(
                        actions = state,
                        item = item
                    )
                }
            )
            .trackDisplay(
                key = "download-coupons-${item.sno}",
                state = RetainedHolderProvider.retainedHolder(),
                onDisplay = remember(state, item) {
                    // The tracking key embeds the coupon's sno, giving each coupon its own key;
                    // for example, sno 42 yields download-coupons-42.
                    CouponActionHandler(
                        actions = state,
                        item = item
                    )
                }
            )

        renderCouponItem(
            item = item,
            modifier = modifier
        )
    }
}
