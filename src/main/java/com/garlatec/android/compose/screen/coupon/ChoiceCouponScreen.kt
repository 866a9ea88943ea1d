/*
 * Shows the coupons for an order and the effect of the chosen one, with all state passed in and
 * every action sent to the caller's callbacks. The list, the discount line and the amount left to
 * pay read two states: the coupon list state and the summary state. SummaryRow is shared with the
 * cart's coupon screen in this package, so both screens lay out their price lines the same way.
 */
package com.garlatec.android.compose.screen.coupon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coupon.CouponActionButtons
import app.coupon.CouponList
import app.ui.divider.PreviewSingleDivider
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponListUiState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponSummaryUiState

/**
 * The order's coupon choice: the top bar with [navigationIcon], the usable then the unusable coupons (a tap chooses
 * one), the chosen coupon's discount and what remains to pay, and the buttons: choose none ([onCancel]) and apply
 * ([onSelectCouponComplete], enabled once a coupon is chosen).
 */
@Composable
fun ChoiceCouponScreen(
    navigationIcon: @Composable () -> Unit,
    couponState: CouponListUiState,
    summaryState: CouponSummaryUiState,
    onClickCoupon: (Coupon) -> Unit,
    onCancel: () -> Unit,
    onSelectCouponComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The navigation icon is passed through unchanged, so the caller decides what going back does.
    AppTopBarScaffold(
        modifier = modifier,
        title = stringResource(R.string.coupon),
        navigationIcon = navigationIcon,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The list takes all height left after the summary and buttons (weight with fill set
            // to true), which keeps the summary and buttons at the bottom whatever the number of
            // coupons.
            CouponList.CouponListSection(
                availableCoupons = couponState.availableCoupons,
                disableCoupons = couponState.unavailableCoupons,
                coupon = couponState.selectedCoupon,
                onClickCoupon = { onClickCoupon(it) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f, true),
            )
            PreviewSingleDivider()
            // The discount is negated so it shows as a deduction: a couponDiscount of 3000 passes
            // -3000 to the price format.
            SummaryRow("쿠폰 할인", -summaryState.couponDiscount)
            SummaryRow("최종 결제금액", summaryState.remainingPrice)
            // Apply is enabled only once a coupon is chosen; cancel is wired to onCancel.
            CouponActionButtons.ActionButtons(
                enabled = couponState.selectedCoupon != null,
                onSelectCouponCancel = onCancel,
                onSelectCouponComplete = onSelectCouponComplete,
            )
        }
    }
}

/** A summary line of a coupon screen: [label] and [price] in won. */
@Composable
internal fun SummaryRow(label: String, price: Long) {
    // The label sits at the left and the price at the right (SpaceBetween); the Long goes to
    // R.string.price_format as its format argument.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = AppTheme.typography.subtitle1, color = AppTheme.colors.textSecondary)
        Text(text = stringResource(R.string.price_format, price), style = AppTheme.typography.subtitle1)
    }
}
