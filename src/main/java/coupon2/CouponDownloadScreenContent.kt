/*
 * Passes the current item list, paging summary and download flag to CouponDownloadScreen, together
 * with click handlers built from the view model.
 */
package coupon2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.main.DownloadCouponViewModel
import app.main.DownloadCouponViewModel.ListItem
import app.paging.PagingState

@Composable
fun CouponDownloadScreenContent(
    onBack: () -> Unit,
    viewModel: DownloadCouponViewModel,
    modifier: Modifier,
    items: State<List<ListItem>>,
    summary: State<PagingState>,
    canDownload: State<Boolean>,
) {
    // Reading each State's value here makes this function recompose when that value changes, and
    // the handlers are remembered per view model so they keep their identity.
    CouponDownloadScreen(
        items = items.value,
        summary = summary.value,
        canDownload = canDownload.value,
        onBack = onBack,
        onClickDescription = remember(viewModel) { DescriptionClickHandler(viewModel) },
        onDownloadCoupon = remember(viewModel) { DownloadCouponHandler(viewModel) },
        onDownloadAll = remember(viewModel) { DownloadAllHandler(viewModel) },
        modifier = modifier,
    )
}
