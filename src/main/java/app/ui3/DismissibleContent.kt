package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coupon2.CouponDownloadRoute

/**
 * The sheet's view model is read on each composition. Dismissing the route closes the sheet.
 */
internal fun DismissibleContent(owner: CouponBottomSheet): @Composable () -> Unit = {
    CouponDownloadRoute(
        viewModel = owner.viewModel,
        onDismiss = owner::dismiss,
        modifier = Modifier
    )
}
