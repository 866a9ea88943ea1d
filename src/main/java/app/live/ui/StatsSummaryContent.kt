/*
 * Lists five labelled coupon figures in a full-width column with padding on every side except the
 * bottom: issue period, usage period, issued quantity, used quantity and seller share. It is
 * declared on AnimatedVisibilityScope, so it can only be called inside an animated-visibility
 * content block, although the body uses nothing from that scope.
 */
package app.live.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coupon.CouponDisplayUiModel

@Composable
fun AnimatedVisibilityScope.StatsSummaryContent(
    state: CouponDisplayUiModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The rows appear in this fixed order, and each value is shown as the model provides it.
        CouponInfoRow("발급 기간", state.issuePeriod)
        CouponInfoRow("사용 기간", state.usagePeriod)
        CouponInfoRow("발급 수량", state.issueQuantity)
        CouponInfoRow("사용 수량", state.useQuantity)
        CouponInfoRow("셀러 부담", state.sellerBurden)
    }
}
