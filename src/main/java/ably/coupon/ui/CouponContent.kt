/*
 * Composes the body of the coupon choice sheet: a coupon list, a divider and the action buttons,
 * all read from one ChoiceCouponUiState snapshot per recomposition. The click, clean and confirm
 * actions all wrap the view model's choiceCouponState, which is the selector whose state they read
 * and update.
 */
package ably.coupon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.CouponActionButtons
import app.coupon.CouponList
import app.coupon.state.ChoiceCouponUiState
import app.ui.divider.PreviewSingleDivider

internal class CouponContent(val dialog: DismissableSheetFragment, val uiState: State<ChoiceCouponUiState>) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val availableCoupons = uiState.value.availableCoupons
            val disableCoupons = uiState.value.disableCoupons
            val selectedCoupon = uiState.value.selectedCoupon
            val dataSource = dialog.viewModel().choiceCouponState
            // Keyed on dataSource, so the action objects survive recomposition and are rebuilt
            // only when the selector instance changes.
            val onClickCoupon = remember(dataSource) { CouponClickAction(dataSource) }
            // With weight(1f, fill = true) the list takes the column's remaining height, which
            // keeps the divider and the buttons below it.
            CouponList.CouponListSection(
                availableCoupons = availableCoupons,
                disableCoupons = disableCoupons,
                coupon = selectedCoupon,
                onClickCoupon = onClickCoupon,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f, true),
            )
            PreviewSingleDivider()
            val onClean = remember(dataSource) { CouponCleanAction(dataSource) }
            val onConfirm = remember(dataSource) { CouponConfirmAction(dataSource) }
            // The buttons stay disabled until a coupon is selected, which matches the null check
            // in CouponConfirmAction.
            val hasSelected = selectedCoupon != null
            CouponActionButtons.ActionButtons(
                enabled = hasSelected,
                onSelectCouponCancel = onClean,
                onSelectCouponComplete = onConfirm,
                modifier = Modifier,
            )
        }
    }
}
