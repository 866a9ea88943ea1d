package ably.coupon.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Sheet body that collects the view model's state flow and renders the coupon choice with it.
 */
internal class SheetBodyContent(
    val sheet: DismissableSheetFragment,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        val fragment = sheet
        val state = fragment.viewModel().choiceCouponState.stateFlow.collectAsStateWithLifecycle()
        CouponContent(fragment, state)()
    }
}
